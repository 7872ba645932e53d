/*
 * Zero-argument function object whose invoke does nothing when called.
 */
package com.calsatix.quranapp.ui.reader

private object AyahItemLambda3: (() -> Unit) {
    override fun invoke() {
    }
}
