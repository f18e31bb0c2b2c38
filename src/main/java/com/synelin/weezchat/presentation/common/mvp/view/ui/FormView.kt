/*
 * Submit-button command whose latest value replaces any earlier one in the queue and replays on
 * attach.
 */
package com.synelin.weezchat.presentation.common.mvp.view.ui

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface FormView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun enableSubmitButton(enable: Boolean)
}
