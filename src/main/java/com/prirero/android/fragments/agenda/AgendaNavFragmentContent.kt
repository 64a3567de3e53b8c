/*
 * Exposes the agenda navigation screen as a parameterless composable lambda.
 */
package com.prirero.android.fragments.agenda

import androidx.compose.runtime.Composable


val AgendaNavFragmentContent: @Composable () -> Unit = {
    AgendaNavScreen()
}
