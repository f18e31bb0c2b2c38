/*
 * Titles command; title and subtitle travel together, and only the newest pair stays queued for
 * screens that attach later.
 */
package com.synelin.weezchat.presentation.common.mvp.view.ui.home

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface HomeTitlesView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setHomeTitles(title: String, subtitle: String)
}
