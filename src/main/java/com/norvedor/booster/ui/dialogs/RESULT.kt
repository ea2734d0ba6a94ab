/*
 * Three states for the confirmation dialog: INDEFINITE until a button sets YES or NO.
 */
package com.norvedor.booster.ui.dialogs

enum class RESULT {
    INDEFINITE, YES, NO
}
