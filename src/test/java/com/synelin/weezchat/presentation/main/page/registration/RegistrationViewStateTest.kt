/*
 * Runs under Robolectric so that a real View can be built, and checks what the generated
 * RegistrationView state replays to screens. Each test sends commands before, during and after
 * attachment, then compares the calls a recording proxy saw. Replay is per screen: a detached
 * screen that returns gets only the commands it lacks, while a fresh screen gets everything still
 * kept. JUnit makes a new instance per test, so each test starts with an empty state.
 */
package com.synelin.weezchat.presentation.main.page.registration

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class RegistrationViewStateTest {

    /** A view that records each call it receives; text is quoted so that null stays apart. */
    private class Recorder {
        /**
         * Rendered calls, cleared by take.
         */
        val calls = mutableListOf<String>()
        /**
         * Raw arguments per call, never cleared, so an index counts every call since the recorder
         * was made; the dialog test reads lambdas from here.
         */
        val args = mutableListOf<Array<Any?>>()
        val view = Proxy.newProxyInstance(
            RegistrationView::class.java.classLoader,
            arrayOf(RegistrationView::class.java)
        ) { proxy, method, callArgs ->
            when (method.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === callArgs[0]
                "toString" -> "Recorder"
                else -> {
                    // A proxy receives null arguments for no-argument methods, so an empty array
                    // keeps args aligned with calls.
                    args += callArgs ?: emptyArray()
                    // Varargs arrive as one array and print by content, e.g. showToast(7, "later",
                    // null) becomes showToast(7, [later, null]); text inside the array is not
                    // quoted.
                    calls += method.name + callArgs.orEmpty().joinToString(", ", "(", ")") {
                        when (it) {
                            is CharSequence -> "'$it'"
                            is Array<*> -> it.contentToString()
                            else -> "$it"
                        }
                    }
                }
            }
        } as RegistrationView

        /**
         * Copies, then clears, so each assertion sees only the calls since the previous take.
         */
        fun take(): List<String> = calls.toList().also { calls.clear() }
    }

    private val state = `RegistrationView$$State`()

    private fun attach() = Recorder().also { state.attachView(it.view) }

    /**
     * Detaching then attaching the same view tests per-view memory: commands it already held are
     * not sent again.
     */
    private fun reattach(recorder: Recorder) {
        state.detachView(recorder.view)
        state.attachView(recorder.view)
    }

    @Test
    fun formTypeKeepsOnlyTheLastOneAndWhatFollows() {
        state.configureEmailFormType()
        state.setHomeTitles("title", "subtitle")
        state.configurePhoneFormType()
        state.showLoading(true)
        val first = attach()
        // The later form type dropped the earlier one and the titles sent between them;
        // showLoading, sent after, survives.
        assertEquals(listOf("configurePhoneFormType()", "showLoading(true)"), first.take())

        state.configureFullFormType()
        assertEquals(listOf("configureFullFormType()"), first.take())
        // A fresh screen likewise gets only the newest form type.
        assertEquals(listOf("configureFullFormType()"), attach().take())
    }

    @Test
    fun inputErrorsAreDeliveredOnceAndNullPassesOn() {
        state.showEmailInputError("bad email")
        state.showPhoneInputError(null)
        state.showPasswordInputError("too short")
        val view = attach()
        assertEquals(
            listOf(
                "showEmailInputError('bad email')",
                "showPhoneInputError(null)",
                "showPasswordInputError('too short')"
            ),
            view.take()
        )
        reattach(view)
        assertEquals(emptyList<String>(), view.take())

        state.showEmailInputError(null)
        assertEquals(listOf("showEmailInputError(null)"), view.take())
        // The errors were consumed by their first delivery, so a new screen gets none.
        assertEquals(emptyList<String>(), attach().take())
    }

    @Test
    fun toastsAreOneShotAndKeepTheirVarargs() {
        state.showToast(7, "later", null)
        val view = attach()
        state.showToast("hello")
        state.showToast(7, "live", 2)
        state.cancelToast()
        assertEquals(
            listOf(
                "showToast(7, [later, null])",
                "showToast('hello')",
                "showToast(7, [live, 2])",
                "cancelToast()"
            ),
            view.take()
        )
        reattach(view)
        assertEquals(emptyList<String>(), view.take())
        assertEquals(emptyList<String>(), attach().take())
    }

    @Test
    fun dialogsAreOneShotAndRunTheCallersAction() {
        val ambiance = View(RuntimeEnvironment.getApplication())
        var blurActions = 0
        var plainActions = 0
        state.showSimpleBlurDialog(ambiance, "blurred", 11) { blurActions++ }
        val view = attach()
        state.showSimpleDialog("plain", 12) { plainActions++ }
        state.cancelDialog()
        assertEquals(
            listOf(
                "showSimpleBlurDialog($ambiance, 'blurred', 11, ${view.args[0][3]})",
                "showSimpleDialog('plain', 12, ${view.args[1][2]})",
                "cancelDialog()"
            ),
            view.take()
        )
        assertSame(ambiance, view.args[0][0])
        (view.args[0][3] as Function0<*>)()
        (view.args[1][2] as Function0<*>)()
        // Each action ran exactly once, so the commands passed the caller's lambdas through.
        assertEquals(1 to 1, blurActions to plainActions)
        assertEquals(emptyList<String>(), attach().take())
    }

    @Test
    fun keyboardCallsAreOneShot() {
        val target = Any()
        state.showKeyboard(target)
        val view = attach()
        state.hideKeyboard()
        assertEquals(listOf("showKeyboard($target)", "hideKeyboard()"), view.take())
        reattach(view)
        assertEquals(emptyList<String>(), view.take())
        assertEquals(emptyList<String>(), attach().take())
    }

    @Test
    fun debugMessageReachesOnlyViewsAttachedAtThatMoment() {
        val error = IllegalStateException("boom")
        // Sent with no view attached and not kept, so no screen ever sees it.
        state.showDebugMessage("unseen", error)
        val view = attach()
        state.showDebugMessage("seen", error)
        assertEquals(listOf("showDebugMessage('seen', $error)"), view.take())
        reattach(view)
        assertEquals(emptyList<String>(), view.take())
        assertEquals(emptyList<String>(), attach().take())
    }

    @Test
    fun loadingAndSubmitButtonReplayOnlyTheirLatestValue() {
        val view = attach()
        state.showLoading(true)
        state.enableSubmitButton(false)
        state.detachView(view.view)
        state.showLoading(false)
        state.enableSubmitButton(true)
        state.showLoading(true)
        // Discards the calls made before detaching so that only the replay is checked.
        view.take()
        state.attachView(view.view)
        val latest = listOf("enableSubmitButton(true)", "showLoading(true)")
        // Queue trace: loading(true), then submit(false); loading(false) replaces and appends;
        // submit(true) does likewise; loading(true) does likewise, leaving submit(true) then
        // loading(true).
        assertEquals(latest, view.take())
        assertEquals(latest, attach().take())
    }

    @Test
    fun homeTitlesAndBackgroundReplayOnlyTheirLatestValue() {
        val view = attach()
        state.setHomeTitles("old", "old subtitle")
        state.setHomeBackground("https://img.example/old.png")
        state.detachView(view.view)
        state.setHomeBackground("https://img.example/new.png")
        state.setHomeTitles("new", "new subtitle")
        view.take()
        state.attachView(view.view)
        val latest = listOf(
            "setHomeBackground('https://img.example/new.png')",
            "setHomeTitles('new', 'new subtitle')"
        )
        // Each newer value replaced the older one and went to the end, so the background precedes
        // the titles although the titles were set first.
        assertEquals(latest, view.take())
        assertEquals(latest, attach().take())
    }
}
