/*
 * A process-wide Kotlin object of strings, all starting empty. Every alias below is a property
 * delegated with by ::name, so reading or writing it reads or writes the target itself; there is
 * one stored value per field, whatever name is used. Nothing here resets the values, so they last
 * until overwritten.
 */
package app.quanolia.adapter

/**
 * The who-can-contact-me choices being edited, one store for the screen: per field its key (the
 * codes sent to the server, joined by "~") and its value (the text shown). The list reads them by
 * field name, the pickers of QuanoLia write them under their flag numbers (filterN) and the view
 * model fills and sends them through the names of package filters; all names lead here.
 */
object FilterConstants {
    /**
     * The Key/Value pairs from here to smokingValue are the only stored copies of each field; the
     * delegated aliases further down hold nothing of their own.
     */
    var ageFromKey = ""
    var ageFromValue = ""
    var ageToKey = ""
    var ageToValue = ""
    var heightFromKey = ""
    var heightFromValue = ""
    var heightToKey = ""
    var heightToValue = ""
    var incomeFromKey = ""
    var incomeFromValue = ""
    var incomeToKey = ""
    var incomeToValue = ""
    var maritalStatusKey = ""
    var maritalStatusValue = ""
    var educationKey = ""
    var educationValue = ""
    var childrenKey = ""
    var childrenValue = ""
    var motherTongueKey = ""
    var motherTongueValue = ""
    var physicalStatusKey = ""
    var physicalStatusValue = ""
    var religionKey = ""
    var religionValue = ""
    var casteKey = ""
    var casteValue = ""
    var subcasteKey = ""
    var subcasteValue = ""
    var starKey = ""
    var starValue = ""
    var manglikKey = ""
    var manglikValue = ""
    var denominationKey = ""
    var denominationValue = ""
    var countryKey = ""
    var countryValue = ""
    var stateKey = ""
    var stateValue = ""
    var cityKey = ""
    var cityValue = ""
    var citizenshipKey = ""
    var citizenshipValue = ""
    var occupationKey = ""
    var occupationValue = ""
    var eatingKey = ""
    var eatingValue = ""
    var drinkingKey = ""
    var drinkingValue = ""
    var smokingKey = ""
    var smokingValue = ""

    /** The status choice (WCSMSTATUS VALUE): "2" lets only members matching the fields contact. */
    var selectedValue = ""

    /** The manglik field's label, the title of its picker. */
    @JvmField
    var REFINE_TITLE = ""
    var manglikLabel by ::REFINE_TITLE

    // A range picker opens on its lower bound.
    val ageKey get() = ageFromKey
    /**
     * ageKey, heightKey and annualIncomeKey read the from-key on every access, so they follow
     * later writes; they have no setter.
     */
    val heightKey get() = heightFromKey
    val annualIncomeKey get() = incomeFromKey

    // The pickers' flag numbers (see QuanoLia.openFilterFragment).
    var filter1FromKey by ::ageFromKey
    /**
     * Example: setting filter1FromKey to "3" sets ageFromKey, which ageKey then also returns.
     */
    var filter1FromValue by ::ageFromValue
    var filter1ToKey by ::ageToKey
    var filter1ToValue by ::ageToValue
    var filter2FromKey by ::heightFromKey
    var filter2FromValue by ::heightFromValue
    var filter2ToKey by ::heightToKey
    var filter2ToValue by ::heightToValue
    /**
     * Range fields use From/To pairs, and single-choice fields one Key/Value pair.
     */
    var filter55FromKey by ::incomeFromKey
    var filter55FromValue by ::incomeFromValue
    var filter55ToKey by ::incomeToKey
    var filter55ToValue by ::incomeToValue
    var filter3Key by ::maritalStatusKey
    var filter3Value by ::maritalStatusValue
    var filter4Key by ::casteKey
    var filter4Value by ::casteValue
    var filter5Key by ::religionKey
    var filter5Value by ::religionValue
    var filter6Key by ::subcasteKey
    var filter6Value by ::subcasteValue
    var filter7Key by ::denominationKey
    var filter7Value by ::denominationValue
    var filter9Key by ::motherTongueKey
    var filter9Value by ::motherTongueValue
    /**
     * Country's alias carries no flag number.
     */
    var countryLivingKey by ::countryKey
    var countryLivingValue by ::countryValue
    var filter11Key by ::stateKey
    var filter11Value by ::stateValue
    var filter12Key by ::cityKey
    var filter12Value by ::cityValue
    var filter13Key by ::educationKey
    var filter13Value by ::educationValue
    var filter101Key by ::eatingKey
    var filter101Value by ::eatingValue
    var filter122Key by ::starKey
    var filter122Value by ::starValue
    var filter135Key by ::smokingKey
    var filter135Value by ::smokingValue
    var filter136Key by ::drinkingKey
    var filter136Value by ::drinkingValue
    var filter145Key by ::physicalStatusKey
    var filter145Value by ::physicalStatusValue
    var filter146Key by ::occupationKey
    var filter146Value by ::occupationValue
    var filter147Key by ::citizenshipKey
    var filter147Value by ::citizenshipValue
    var filter149Key by ::childrenKey
    var filter149Value by ::childrenValue
    /**
     * Flag 150 maps to manglikKey and manglikValue; manglikLabel is a separate value, the picker
     * title.
     */
    var filter150Key by ::manglikKey
    var filter150Value by ::manglikValue
}
