package com.obvizo.gbuikit.components.textfield.data

class GBUITextFieldDimension(var fieldSize: FieldSize = FieldSize.MEDIUM) {
    /** [height] in dp; 0 or less wraps the content. */
    enum class FieldSize(val height: Int) { SMALL(40), MEDIUM(48), LARGE(56) }
}
