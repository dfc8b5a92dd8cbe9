package com.obvizo.gbuikit.components.textfield.validators

fun interface GBUIInputValidator {
    fun getError(text: String?): GBUIValidatorResponse
}

class GBUIValidatorResponse(val isError: Boolean, val message: String? = null)

/** The validators of a field: the first error among them, or no error. */
class GBUIInputValidators : ArrayList<GBUIInputValidator>(), GBUIInputValidator {
    override fun getError(text: String?): GBUIValidatorResponse =
        asSequence().map { it.getError(text) }.firstOrNull { it.isError } ?: GBUIValidatorResponse(false)
}
