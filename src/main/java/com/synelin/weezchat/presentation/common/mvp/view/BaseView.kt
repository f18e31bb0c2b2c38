/*
 * Declares commands every screen accepts, each tagged with the strategy the generated view state
 * uses to decide whether a call is kept for screens that attach later.
 */
package com.synelin.weezchat.presentation.common.mvp.view

import android.view.View
import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface BaseView : MvpView {

    /**
     * Skipped calls reach only screens attached when they are made; none are kept.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showDebugMessage(comment: CharSequence, error: Throwable)

    /**
     * One-execution calls wait in the queue until one screen receives them, then leave it, so they
     * are never replayed.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showToast(text: CharSequence)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showToast(stringId: Int, vararg args: Any?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun cancelToast()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSimpleBlurDialog(
        ambiance: View,
        description: String,
        actionNameRes: Int,
        action: () -> Unit
    )

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSimpleDialog(description: String, actionNameRes: Int, action: () -> Unit)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun cancelDialog()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideKeyboard()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showKeyboard(target: Any)
}
