/*
 * Declares one callback that receives a result code string and a message string.
 */
package app.listener

interface ResultCallback {
    fun onResult(code: String, message: String)
}
