/*
 * Declares the registration screen's view contract, joining loading, form, title and background
 * abilities with three form-layout switches and three per-field error messages; each method's Moxy
 * strategy decides how the generated view state queues it for replay.
 */
package com.synelin.weezchat.presentation.main.page.registration

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.synelin.weezchat.presentation.common.mvp.view.BaseView
import com.synelin.weezchat.presentation.common.mvp.view.ui.FormView
import com.synelin.weezchat.presentation.common.mvp.view.ui.LoadingView
import com.synelin.weezchat.presentation.common.mvp.view.ui.home.HomeImageView
import com.synelin.weezchat.presentation.common.mvp.view.ui.home.HomeTitlesView

interface RegistrationView : BaseView,
    LoadingView,
    FormView,
    HomeTitlesView,
    HomeImageView {

    /**
     * SingleStateStrategy empties the replay queue, so the latest form-type switch replaces the
     * other two and every earlier command.
     */
    @StateStrategyType(SingleStateStrategy::class)
    fun configureEmailFormType()

    @StateStrategyType(SingleStateStrategy::class)
    fun configurePhoneFormType()

    @StateStrategyType(SingleStateStrategy::class)
    fun configureFullFormType()

    /**
     * A field error runs once, on an attached view or on the next one to attach.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEmailInputError(message: CharSequence?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPhoneInputError(message: CharSequence?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPasswordInputError(message: CharSequence?)
}
