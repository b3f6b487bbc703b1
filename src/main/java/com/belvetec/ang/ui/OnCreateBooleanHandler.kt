/*
 * A Boolean callback that ignores its argument. Any value, including null, has no effect.
 */
package com.belvetec.ang.ui

internal object OnCreateBooleanHandler : Function1<Boolean?, Unit> {
    override fun invoke(value: Boolean?) {}
}
