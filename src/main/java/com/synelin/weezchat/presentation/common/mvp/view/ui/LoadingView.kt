/*
 * Loading command; only the newest call is kept, moved to the queue's end, and replayed on attach.
 */
package com.synelin.weezchat.presentation.common.mvp.view.ui

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface LoadingView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoading(loading: Boolean)
}
