/*
 * Implements RegistrationView as a Moxy view state that records each call as a command, forwards
 * it to every attached view and keeps whatever the command's strategy says must be replayed later.
 * Each override builds a command and passes it to mViewCommands.beforeApply so the strategy can
 * update the queue. Then, only when at least one view is attached, it calls the same method on
 * each view and runs afterApply. When a view attaches, the base class replays the queued commands
 * in order. The inner command classes pair a tag and a strategy with an apply that repeats the
 * original call.
 */
package com.synelin.weezchat.presentation.main.page.registration

import android.view.View
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

/**
 * mViews and mViewCommands come from MvpViewState; every override below keeps the same order of
 * record, dispatch, then afterApply.
 */
class `RegistrationView$$State` : MvpViewState<RegistrationView>(), RegistrationView {

    override fun configureEmailFormType() {
        val configureEmailFormTypeCommand = ConfigureEmailFormTypeCommand()
        // beforeApply runs even with no view attached, which is how a command is queued for later
        // replay; under SingleStateStrategy it first empties the whole queue, dropping loading,
        // title, button and pending error commands recorded earlier.
        mViewCommands.beforeApply(configureEmailFormTypeCommand)

        // The ?. with == true treats a null view set like an empty one; in both cases nothing is
        // dispatched and afterApply is skipped, so the command stays where beforeApply put it.
        if (mViews?.isNotEmpty() == true) {
            mViews.forEach { view ->
                view.configureEmailFormType()
            }
            // SingleStateStrategy's afterApply changes nothing, so this command stays at the head
            // of the queue and is replayed on reattach.
            mViewCommands.afterApply(configureEmailFormTypeCommand)
        }
    }

    /**
     * Same sequence as configureEmailFormType; calling email and then phone leaves only the phone
     * command to replay, since each call clears the queue.
     */
    override fun configurePhoneFormType() {
        val configurePhoneFormTypeCommand = ConfigurePhoneFormTypeCommand()
        mViewCommands.beforeApply(configurePhoneFormTypeCommand)

        if (mViews?.isNotEmpty() == true) {
            mViews.forEach { view ->
                view.configurePhoneFormType()
            }
            mViewCommands.afterApply(configurePhoneFormTypeCommand)
        }
    }

    /**
     * The full form type replaces the email or phone type the same way; whichever of the three ran
     * last is the one a new view receives.
     */
    override fun configureFullFormType() {
        val configureFullFormTypeCommand = ConfigureFullFormTypeCommand()
        mViewCommands.beforeApply(configureFullFormTypeCommand)

        if (mViews?.isNotEmpty() == true) {
            mViews.forEach { view ->
                view.configureFullFormType()
            }
            mViewCommands.afterApply(configureFullFormTypeCommand)
        }
    }

    /**
     * Error messages use OneExecutionStateStrategy: beforeApply appends the command, and
     * afterApply removes that same instance once the views have shown it.
     */
    override fun showEmailInputError(message: CharSequence?) {
        val showEmailInputErrorCommand = ShowEmailInputErrorCommand(message)
        mViewCommands.beforeApply(showEmailInputErrorCommand)

        if (mViews?.isNotEmpty() == true) {
            mViews.forEach { view ->
                view.showEmailInputError(message)
            }
            // Reached only with attached views; with none, the error stays queued, is shown once
            // by the next view to attach and is then removed during that replay.
            mViewCommands.afterApply(showEmailInputErrorCommand)
        }
    }

    override fun showPhoneInputError(message: CharSequence?) {
        val showPhoneInputErrorCommand = ShowPhoneInputErrorCommand(message)
        mViewCommands.beforeApply(showPhoneInputErrorCommand)

        if (mViews?.isNotEmpty() == true) {
            mViews.forEach { view ->
                view.showPhoneInputError(message)
            }
            mViewCommands.afterApply(showPhoneInputErrorCommand)
        }
    }

    override fun showPasswordInputError(message: CharSequence?) {
        val showPasswordInputErrorCommand = ShowPasswordInputErrorCommand(message)
        mViewCommands.beforeApply(showPasswordInputErrorCommand)

        if (mViews?.isNotEmpty() == true) {
            mViews.forEach { view ->
                view.showPasswordInputError(message)
            }
            mViewCommands.afterApply(showPasswordInputErrorCommand)
        }
    }

    /**
     * SkipStrategy neither stores nor removes anything, so a debug message raised while no view is
     * attached is lost, not replayed.
     */
    override fun showDebugMessage(comment: CharSequence, error: Throwable) {
        val showDebugMessageCommand = ShowDebugMessageCommand(comment, error)
        mViewCommands.beforeApply(showDebugMessageCommand)

        if (mViews?.isNotEmpty() == true) {
            mViews.forEach { view ->
                view.showDebugMessage(comment, error)
            }
            mViewCommands.afterApply(showDebugMessageCommand)
        }
    }

    /**
     * Toasts are one-shot: a toast requested with no view attached appears once on the next attach
     * and is not repeated after that.
     */
    override fun showToast(text: CharSequence) {
        val showToastCommand = ShowToastCommand(text)
        mViewCommands.beforeApply(showToastCommand)

        if (mViews?.isNotEmpty() == true) {
            mViews.forEach { view ->
                view.showToast(text)
            }
            mViewCommands.afterApply(showToastCommand)
        }
    }

    /**
     * The vararg arrives here as an array and is stored in ShowToast1Command as received; the
     * spread operator then hands each view a copy of its elements.
     */
    override fun showToast(stringId: Int, vararg args: Any?) {
        // Both toast overloads use the tag showToast, but their strategy removes commands by
        // instance, not by tag, so the two kinds never displace each other.
        val showToastCommand = ShowToast1Command(stringId, args)
        mViewCommands.beforeApply(showToastCommand)

        if (mViews?.isNotEmpty() == true) {
            mViews.forEach { view ->
                view.showToast(stringId, *args)
            }
            mViewCommands.afterApply(showToastCommand)
        }
    }

    /**
     * A queued cancelToast also runs once on the next attach, in queue order after any toast
     * queued before it.
     */
    override fun cancelToast() {
        val cancelToastCommand = CancelToastCommand()
        mViewCommands.beforeApply(cancelToastCommand)

        if (mViews?.isNotEmpty() == true) {
            mViews.forEach { view ->
                view.cancelToast()
            }
            mViewCommands.afterApply(cancelToastCommand)
        }
    }

    /**
     * The command keeps ambiance and action referenced until it is dispatched and removed, so a
     * dialog requested without an attached view holds that View until the next attach replays it.
     */
    override fun showSimpleBlurDialog(
        ambiance: View,
        description: String,
        actionNameRes: Int,
        action: () -> Unit
    ) {
        val showSimpleBlurDialogCommand =
            ShowSimpleBlurDialogCommand(ambiance, description, actionNameRes, action)
        mViewCommands.beforeApply(showSimpleBlurDialogCommand)

        if (mViews?.isNotEmpty() == true) {
            mViews.forEach { view ->
                view.showSimpleBlurDialog(ambiance, description, actionNameRes, action)
            }
            mViewCommands.afterApply(showSimpleBlurDialogCommand)
        }
    }

    override fun showSimpleDialog(description: String, actionNameRes: Int, action: () -> Unit) {
        val showSimpleDialogCommand = ShowSimpleDialogCommand(description, actionNameRes, action)
        mViewCommands.beforeApply(showSimpleDialogCommand)

        if (mViews?.isNotEmpty() == true) {
            mViews.forEach { view ->
                view.showSimpleDialog(description, actionNameRes, action)
            }
            mViewCommands.afterApply(showSimpleDialogCommand)
        }
    }

    /**
     * Queue order matters here: a dialog queued before cancelDialog is shown and then cancelled
     * during the same replay.
     */
    override fun cancelDialog() {
        val cancelDialogCommand = CancelDialogCommand()
        mViewCommands.beforeApply(cancelDialogCommand)

        if (mViews?.isNotEmpty() == true) {
            mViews.forEach { view ->
                view.cancelDialog()
            }
            mViewCommands.afterApply(cancelDialogCommand)
        }
    }

    /**
     * Keyboard commands are one-shot, so a reattached view does not reopen or close the keyboard
     * again from history.
     */
    override fun hideKeyboard() {
        val hideKeyboardCommand = HideKeyboardCommand()
        mViewCommands.beforeApply(hideKeyboardCommand)

        if (mViews?.isNotEmpty() == true) {
            mViews.forEach { view ->
                view.hideKeyboard()
            }
            mViewCommands.afterApply(hideKeyboardCommand)
        }
    }

    override fun showKeyboard(target: Any) {
        val showKeyboardCommand = ShowKeyboardCommand(target)
        mViewCommands.beforeApply(showKeyboardCommand)

        if (mViews?.isNotEmpty() == true) {
            mViews.forEach { view ->
                view.showKeyboard(target)
            }
            mViewCommands.afterApply(showKeyboardCommand)
        }
    }

    /**
     * AddToEndSingleStrategy drops any earlier showLoading command before appending this one, so
     * after showLoading(true) then showLoading(false) only false is replayed.
     */
    override fun showLoading(loading: Boolean) {
        val showLoadingCommand = ShowLoadingCommand(loading)
        mViewCommands.beforeApply(showLoadingCommand)

        if (mViews?.isNotEmpty() == true) {
            mViews.forEach { view ->
                view.showLoading(loading)
            }
            mViewCommands.afterApply(showLoadingCommand)
        }
    }

    /**
     * The same rule keeps a single enableSubmitButton value, e.g. true, false, true replays only
     * true.
     */
    override fun enableSubmitButton(enable: Boolean) {
        val enableSubmitButtonCommand = EnableSubmitButtonCommand(enable)
        mViewCommands.beforeApply(enableSubmitButtonCommand)

        if (mViews?.isNotEmpty() == true) {
            mViews.forEach { view ->
                view.enableSubmitButton(enable)
            }
            mViewCommands.afterApply(enableSubmitButtonCommand)
        }
    }

    /**
     * Titles keep only their latest value; two setHomeTitles calls replay just the second title
     * and subtitle pair.
     */
    override fun setHomeTitles(title: String, subtitle: String) {
        val setHomeTitlesCommand = SetHomeTitlesCommand(title, subtitle)
        mViewCommands.beforeApply(setHomeTitlesCommand)

        if (mViews?.isNotEmpty() == true) {
            mViews.forEach { view ->
                view.setHomeTitles(title, subtitle)
            }
            mViewCommands.afterApply(setHomeTitlesCommand)
        }
    }

    /**
     * The background likewise keeps only the latest url, moved to the end of the queue on each
     * call.
     */
    override fun setHomeBackground(url: String) {
        val setHomeBackgroundCommand = SetHomeBackgroundCommand(url)
        mViewCommands.beforeApply(setHomeBackgroundCommand)

        if (mViews?.isNotEmpty() == true) {
            mViews.forEach { view ->
                view.setHomeBackground(url)
            }
            mViewCommands.afterApply(setHomeBackgroundCommand)
        }
    }

    /**
     * The command classes are inner, so each holds its view state instance; the string given to
     * ViewCommand is the tag AddToEndSingleStrategy matches to find earlier commands of the same
     * kind.
     */
    inner class SetHomeBackgroundCommand(val url: String) :
        ViewCommand<RegistrationView>("setHomeBackground", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RegistrationView) = view.setHomeBackground(url)
    }

    inner class SetHomeTitlesCommand(val title: String, val subtitle: String) :
        ViewCommand<RegistrationView>("setHomeTitles", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RegistrationView) = view.setHomeTitles(title, subtitle)
    }

    inner class EnableSubmitButtonCommand(val enable: Boolean) :
        ViewCommand<RegistrationView>("enableSubmitButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RegistrationView) = view.enableSubmitButton(enable)
    }

    inner class ShowLoadingCommand(val loading: Boolean) :
        ViewCommand<RegistrationView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RegistrationView) = view.showLoading(loading)
    }

    /**
     * target is typed Any and is passed to the view's showKeyboard unchanged, whatever object the
     * caller supplied.
     */
    inner class ShowKeyboardCommand(val target: Any) :
        ViewCommand<RegistrationView>("showKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RegistrationView) = view.showKeyboard(target)
    }

    inner class HideKeyboardCommand :
        ViewCommand<RegistrationView>("hideKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RegistrationView) = view.hideKeyboard()
    }

    inner class CancelDialogCommand :
        ViewCommand<RegistrationView>("cancelDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RegistrationView) = view.cancelDialog()
    }

    inner class ShowSimpleDialogCommand(
        val description: String,
        val actionNameRes: Int,
        val action: () -> Unit
    ) : ViewCommand<RegistrationView>(
        "showSimpleDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: RegistrationView) =
            view.showSimpleDialog(description, actionNameRes, action)
    }

    inner class ShowSimpleBlurDialogCommand(
        val ambiance: View,
        val description: String,
        val actionNameRes: Int,
        val action: () -> Unit
    ) : ViewCommand<RegistrationView>(
        "showSimpleBlurDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: RegistrationView) =
            view.showSimpleBlurDialog(ambiance, description, actionNameRes, action)
    }

    inner class CancelToastCommand :
        ViewCommand<RegistrationView>("cancelToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RegistrationView) = view.cancelToast()
    }

    inner class ShowToast1Command(val stringId: Int, val args: Array<out Any?>) :
        ViewCommand<RegistrationView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RegistrationView) = view.showToast(stringId, *args)
    }

    inner class ShowToastCommand(val text: CharSequence) :
        ViewCommand<RegistrationView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RegistrationView) = view.showToast(text)
    }

    inner class ShowDebugMessageCommand(val comment: CharSequence, val error: Throwable) :
        ViewCommand<RegistrationView>("showDebugMessage", SkipStrategy::class.java) {
        override fun apply(view: RegistrationView) = view.showDebugMessage(comment, error)
    }

    /**
     * message is nullable and passed through unchanged, so the view receives null as well as text.
     */
    inner class ShowPasswordInputErrorCommand(val message: CharSequence?) :
        ViewCommand<RegistrationView>(
            "showPasswordInputError",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: RegistrationView) = view.showPasswordInputError(message)
    }

    inner class ShowPhoneInputErrorCommand(val message: CharSequence?) : ViewCommand<RegistrationView>(
        "showPhoneInputError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: RegistrationView) = view.showPhoneInputError(message)
    }

    inner class ShowEmailInputErrorCommand(val message: CharSequence?) : ViewCommand<RegistrationView>(
        "showEmailInputError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: RegistrationView) = view.showEmailInputError(message)
    }

    /**
     * These three share SingleStateStrategy, and each one clears the queue when stored, so at most
     * one of them is present at replay, always as the first entry.
     */
    inner class ConfigureFullFormTypeCommand : ViewCommand<RegistrationView>(
        "configureFullFormType",
        SingleStateStrategy::class.java
    ) {
        override fun apply(view: RegistrationView) = view.configureFullFormType()
    }

    inner class ConfigurePhoneFormTypeCommand : ViewCommand<RegistrationView>(
        "configurePhoneFormType",
        SingleStateStrategy::class.java
    ) {
        override fun apply(view: RegistrationView) = view.configurePhoneFormType()
    }

    inner class ConfigureEmailFormTypeCommand : ViewCommand<RegistrationView>(
        "configureEmailFormType",
        SingleStateStrategy::class.java
    ) {
        override fun apply(view: RegistrationView) = view.configureEmailFormType()
    }
}
