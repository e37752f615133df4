/*
 * Validates a phone number against per-country rules for length and leading digits, held in a
 * static map shared by all instances. checkPhonenumber chooses how the map is keyed: by dialing
 * code when no country id is given, otherwise by country id. It rebuilds the map with
 * getcountrykeylist or getcountrycodelist whenever the key kind recorded in arrayFrom differs from
 * the one it needs. It then strips one leading zero and the spaces, requires the raw input to
 * match Patterns.PHONE, and checks the length range and prefix list of the matching entry, or
 * falls back to a length and repeated-digit check when there is no entry.
 */
package com.brinora.utils

import android.annotation.SuppressLint
import android.content.Context
import android.util.Patterns

class Phonenumbervalidation {
    private val validPhnumber = "^[0-9]*$"
    /**
     * Returns true only when the pattern check passes and either the matched entry's rules or the
     * fallback rules pass. code and country are parsed with toInt, so non-numeric text in the one
     * being used throws NumberFormatException.
     */
    fun checkPhonenumber(code: String, number: String, country: String): Boolean {
        // The first call fills the map keyed by country id, which agrees with the initial
        // arrayFrom value "code".
        if (phone.size == 0) {
            getcountrycodelist()
        }
        val phonecode: Int
        // Without a country id the map is keyed by dialing code, otherwise by country id
        if (country.isEmpty()) {
            // Each switch of key kind clears and refills the map, so calls that alternate between
            // giving and omitting a country rebuild it every time.
            if (arrayFrom == "code"){
                getcountrykeylist()
                arrayFrom = "key"
            }
            // Example: code "91" finds the India entry in the map keyed by dialing code.
            phonecode = code.toInt()
        } else {
            if (arrayFrom == "key"){
                getcountrycodelist()
                arrayFrom = "code"
            }
            // Example: country "98" finds the India entry in the map built by getcountrycodelist.
            phonecode = country.toInt()
        }
        // Example: "0151 2345678" starts with "0", so sub1 becomes "1512345678", while "151
        // 2345678" only loses its space. Only the zero branch trims, so a number that starts with
        // a space keeps its zero.
        var sub1 = number.substring(0, 1)
        sub1 = if (sub1 == "0") {
            val sub2 = number.trim().substring(1)
            sub2.replace(" ", "")
        } else {
            number.replace(" ", "")
        }
        // The pattern is tested on the raw input, spaces and leading zero included, not on the
        // cleaned sub1.
        return if (!Patterns.PHONE.matcher(number).matches()) {
            false
        } else if (phone.containsKey(phonecode)) {
            // German mobile numbers starting with 16 may have one more digit
            if (code == "49") {
                val sub2 = sub1.substring(0, 2)
                if (sub2 == "16") {
                    phone[phonecode]!!.maxlength = 11
                } else {
                    phone[phonecode]!!.maxlength = 10
                }
            }
            // An entry whose bounds are equal needs an exact length. Example: Malaysia has 7 and
            // 7, so a 6 or 8 digit number is rejected here.
            if (phone[phonecode]!!.minlength!! == phone[phonecode]!!.maxlength!!){
                if (sub1.length != phone[phonecode]!!.minlength){
                    return false
                }
            }
            if (sub1.length >= phone[phonecode]!!.minlength!!){
                if (sub1.length <= phone[phonecode]!!.maxlength!!){
                    // Each prefix is compared with the start of sub1 over the prefix's own length,
                    // and the loop stops at the first match. Example: India with "9876543210"
                    // fails "6", "7", "8" and "90" to "97", then matches "98".
                    val arr = phone[phonecode]!!.prefix.toString().split(",")
                    var chareac: Boolean= false
                    for (thisChar in arr){
                        val sub3 = sub1.substring(0, thisChar.length)
                        chareac = sub3 == thisChar
                        if (chareac){
                            break;
                        }
                    }
                    chareac
                } else false
            }
            else false
        }else{
            // With no entry for phonecode, a cleaned number of 5 to 13 digits passes unless all
            // its digits are the same. Example: "12345" gives true and "11111" gives false.
            if (sub1.length == 0) {
                false
            } else {
                if (sub1.length >= 5 && sub1.length <= 13) {
                    //reject numbers made of a single repeated digit
                    for (i in 1 until sub1.length) {
                        if (sub1[i] != sub1[0]) {
                            return true
                        }
                    }
                    false
                } else {
                    false
                }
            }
        }
    }


    /**
     * Entries are keyed by country id, with the dialing code kept in each entry. The map is
     * cleared first, so no entry keyed by dialing code is left over.
     */
    fun getcountrycodelist() {
        phone.clear()
        phone[98] = Phonenumber("India", "91", 10, 10, "6,7,8,90,91,92,93,94,95,96,97,98,99")
        phone[189] = Phonenumber("Singapore", "65", 8, 10, "8,9")
        phone[13] = Phonenumber("Australia", "61", 9, 10, "4,5")
        phone[17] = Phonenumber("Bahrain", "973", 8, 10, "31,322,33,340,341,343,344,345,353,355,36,377,383,384,388,39,663,666,669")
        phone[39] = Phonenumber("Canada", "1", 10, 10, "403,587,780,825,236,250,604,672,778,204,431,506,709,782,902,226,249,289,343,365,416,437,519,548,613,647,705,807,905,367,418,438,450,514,579,581,819,873,306,639,867")
        phone[57] = Phonenumber("Denmark", "45", 8, 8, "20,21,22,23,24,25,26,27,28,29,30,31,40,41,42,50,51,52,53,60,61,71,81")
        phone[73] = Phonenumber("France", "33", 9, 9, "6,700,73,74,75,76,77,78")
        phone[80] = Phonenumber("Germany", "49", 8, 10, "151,152,155,157,159,160,161,162,163,164,165,166,167,168,169,170,171,172,173,174,175,176,177,178,179")
        phone[220] = Phonenumber("United Arab Emirates", "971", 9, 9, "50,52,54,55,56,58")
        phone[99] = Phonenumber("Indonesia", "62", 9, 11, "811,812,813,814,815,816,817,818,819,838,852,853,855,856,858,859,878,896,897,898,899")
        phone[110] = Phonenumber("Kenya", "254", 10, 10, "71,72,73,74,75,763,77,78")
        phone[114] = Phonenumber("Kuwait", "965", 8, 10, "5,6,9")
        phone[129] = Phonenumber("Malaysia", "60", 7, 7, "10,11,12,13,14,16,17,18,19")
        phone[150] = Phonenumber("Netherlands", "31", 9, 10, "6")
        phone[153] = Phonenumber("New Zealand", "64", 8, 10, "20,21,22,24,25,27,280,28,283,28,29")
        phone[155] = Phonenumber("Nigeria", "234", 8, 10, "804,805,803,802,809")
        phone[161] = Phonenumber("Oman", "968", 8, 10, "91,92,93,94,95,96,97,98,99")
        phone[162] = Phonenumber("Pakistan", "92", 10, 10, "3,30,31,32,33,34")
        phone[173] = Phonenumber("Qatar", "974", 8, 8, "33,55,66,77")
        phone[185] = Phonenumber("Saudi Arabia", "966", 8, 10, "50,51,53,54,55,56,57,58,59")
        phone[195] = Phonenumber("Sri Lanka", "94", 9, 10, "70,71,72,73,74,75,76,77,78,79")
        phone[203] = Phonenumber("Switzerland", "41", 9, 9, "74,75,76,77,78,79")
        phone[219] = Phonenumber("Ukraine", "380", 7, 9, "39,50,63,66,67,68,91,92,93,94,95,96,97,98,99")
        phone[221] = Phonenumber("United Kingdom", "44", 10, 10, "71,72,73,74,75,76,77,78,79")
        // Canada and the United States both dial "1" but sit under separate country ids here, and
        // each has its own area code list.
        phone[222] = Phonenumber("United States", "1", 10, 10, "907,205,251,256,334,479,501,870,480,520,602,623,928,209,213,310,323,408,415,510,530,559,562,619,626,650,661,707,714,760,805,818,831,858,909,916,925,949,951,303,719,970,203,860,202,302,239,305,321,352,386,407,561,727,772,813,850,863,904,941,954,229,404,478,706,770,912,808,319,515,563,641,712,208,217,309,312,618,630,708,773,815,847,219,260,317,574,765,812,316,620,785,913,270,502,606,859,225,318,337,504,985,413,508,617,781,978,301,410,207,231,248,269,313,517,586,616,734,810,906,989,218,320,507,612,651,763,952,314,417,573,636,660,816,228,601,662,406,252,336,704,828,910,919,701,308,402,603,201,609,732,856,908,973,505,575,702,775,212,315,516,518,585,607,631,716,718,845,914,216,330,419,440,513,614,740,937,405,580,918,503,541,215,412,570,610,717,724,814,401,803,843,864,605,423,615,731,865,901,931,210,214,254,281,325,361,409,432,512,713,806,817,830,903,915,936,940,956,972,979,435,801,276,434,540,703,757,804,802,206,253,360,425,509,262,414,608,715,920,304,307")
        phone[18] = Phonenumber("Bangladesh", "880", 9, 10, "1")
        phone[149] = Phonenumber("Nepal", "977", 9, 10, "98")
    }
    /**
     * Keys entries by dialing code and, like getcountrycodelist, clears the map first. Only one
     * entry can hold key 1, so the Canada entry carries both the Canadian and the United States
     * area codes and there is no separate United States entry.
     */
    fun getcountrykeylist() {
        phone.clear()
        phone[91] = Phonenumber("India", "91", 10, 10, "6,7,8,90,91,92,93,94,95,96,97,98,99")
        phone[65] = Phonenumber("Singapore", "65", 8, 10, "8,9")
        phone[61] = Phonenumber("Australia", "61", 9, 10, "4,5")
        phone[973] = Phonenumber("Bahrain", "973", 8, 10, "31,322,33,340,341,343,344,345,353,355,36,377,383,384,388,39,663,666,669")
        phone[1] = Phonenumber("Canada", "1", 10, 10, "403,587,780,825,236,250,604,672,778,204,431,506,709,782,902,226,249,289,343,365,416,437,519,548,613,647,705,807,905,367,418,438,450,514,579,581,819,873,306,639,867,907,205,251,256,334,479,501,870,480,520,602,623,928,209,213,310,323,408,415,510,530,559,562,619,626,650,661,707,714,760,805,818,831,858,909,916,925,949,951,303,719,970,203,860,202,302,239,305,321,352,386,407,561,727,772,813,850,863,904,941,954,229,404,478,706,770,912,808,319,515,563,641,712,208,217,309,312,618,630,708,773,815,847,219,260,317,574,765,812,316,620,785,913,270,502,606,859,225,318,337,504,985,413,508,617,781,978,301,410,207,231,248,269,313,517,586,616,734,810,906,989,218,320,507,612,651,763,952,314,417,573,636,660,816,228,601,662,406,252,336,704,828,910,919,701,308,402,603,201,609,732,856,908,973,505,575,702,775,212,315,516,518,585,607,631,716,718,845,914,216,330,419,440,513,614,740,937,405,580,918,503,541,215,412,570,610,717,724,814,401,803,843,864,605,423,615,731,865,901,931,210,214,254,281,325,361,409,432,512,713,806,817,830,903,915,936,940,956,972,979,435,801,276,434,540,703,757,804,802,206,253,360,425,509,262,414,608,715,920,304,307")
        phone[45] = Phonenumber("Denmark", "45", 8, 8, "20,21,22,23,24,25,26,27,28,29,30,31,40,41,42,50,51,52,53,60,61,71,81")
        phone[33] = Phonenumber("France", "33", 9, 9, "6,700,73,74,75,76,77,78")
        phone[49] = Phonenumber("Germany", "49", 8, 10, "151,152,155,157,159,160,161,162,163,164,165,166,167,168,169,170,171,172,173,174,175,176,177,178,179")
        phone[971] = Phonenumber("United Arab Emirates", "971", 9, 9, "50,52,54,55,56,58")
        phone[62] = Phonenumber("Indonesia", "62", 9, 11, "811,812,813,814,815,816,817,818,819,838,852,853,855,856,858,859,878,896,897,898,899")
        phone[254] = Phonenumber("Kenya", "254", 10, 10, "71,72,73,74,75,763,77,78")
        phone[965] = Phonenumber("Kuwait", "965", 8, 10, "5,6,9")
        phone[60] = Phonenumber("Malaysia", "60", 7, 7, "10,11,12,13,14,16,17,18,19")
        phone[31] = Phonenumber("Netherlands", "31", 9, 10, "6")
        phone[64] = Phonenumber("New Zealand", "64", 8, 10, "20,21,22,24,25,27,280,28,283,28,29")
        phone[234] = Phonenumber("Nigeria", "234", 8, 10, "804,805,803,802,809")
        phone[968] = Phonenumber("Oman", "968", 8, 10, "91,92,93,94,95,96,97,98,99")
        phone[92] = Phonenumber("Pakistan", "92", 10, 10, "3,30,31,32,33,34")
        phone[974] = Phonenumber("Qatar", "974", 8, 8, "33,55,66,77")
        phone[966] = Phonenumber("Saudi Arabia", "966", 8, 10, "50,51,53,54,55,56,57,58,59")
        phone[94] = Phonenumber("Sri Lanka", "94", 9, 10, "70,71,72,73,74,75,76,77,78,79")
        phone[41] = Phonenumber("Switzerland", "41", 9, 9, "74,75,76,77,78,79")
        phone[380] = Phonenumber("Ukraine", "380", 7, 9, "39,50,63,66,67,68,91,92,93,94,95,96,97,98,99")
        phone[44] = Phonenumber("United Kingdom", "44", 10, 10, "71,72,73,74,75,76,77,78,79")
        phone[880] = Phonenumber("Bangladesh", "880", 9, 10, "1")
        phone[977] = Phonenumber("Nepal", "977", 9, 10, "98")
    }

    companion object {
        private var instanceField: Phonenumbervalidation? = null
        /**
         * Creates the instance on the first call and returns that same instance afterwards. The
         * map and the mode flag live in the companion, so every instance shares them.
         */
        fun getInstance(): Phonenumbervalidation {
            if (instanceField == null) instanceField = Phonenumbervalidation()
            return instanceField as Phonenumbervalidation
        }

        @SuppressLint("StaticFieldLeak")
        var context: Context? = null
        /**
         * Holds one Phonenumber per key. What the key means depends on arrayFrom, and each rebuild
         * replaces every entry.
         */
        val phone = HashMap<Int, Phonenumber>()
        /**
         * "code" means the map is keyed by country id and "key" means it is keyed by dialing code.
         * checkPhonenumber updates this right after each rebuild it triggers.
         */
        var arrayFrom = "code"
    }
}
