/*
 * Plays the presenter's part against the generated view state, printing what each screen receives.
 * Commands sent with no screen attached are queued, and an attaching screen gets the queue
 * replayed. A returning screen gets only the commands it lacks, while a fresh screen gets
 * everything still kept.
 */
package com.synelin.weezchat.example

import com.synelin.weezchat.presentation.main.page.registration.RegistrationView
import com.synelin.weezchat.presentation.main.page.registration.`RegistrationView$$State`
import java.lang.reflect.Proxy

/** A screen that prints each call it receives. */
fun printingView(name: String): RegistrationView =
    Proxy.newProxyInstance(
        RegistrationView::class.java.classLoader,
        arrayOf(RegistrationView::class.java)
    ) { proxy, method, args ->
        when (method.name) {
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args[0]
            "toString" -> name
            else -> println("  $name <- ${method.name}(${args.orEmpty().joinToString()})")
        }
    } as RegistrationView

/** Does a presenter's part: sends commands to the view state while screens come and go. */
fun main() {
    val state = `RegistrationView$$State`()

    println("No screen attached: form type, titles, loading, an input error")
    state.configurePhoneFormType()
    state.setHomeTitles("Welcome", "Sign up with your phone")
    state.showLoading(true)
    state.showPhoneInputError("Phone number is too short")

    println("Screen A attaches and gets what was kept")
    val screenA = printingView("A")
    // A prints the phone form type, the titles, showLoading(true) and the input error; the error
    // is one-shot, so it leaves the queue once delivered.
    state.attachView(screenA)

    println("Live while A is attached")
    state.showLoading(false)
    state.showToast("Code sent")
    state.enableSubmitButton(true)

    println("A detaches; sent meanwhile: loading, a toast, a debug message")
    state.detachView(screenA)
    state.showLoading(true)
    state.showToast("Sent while away")
    // No screen is attached, so the debug message is dropped rather than queued.
    state.showDebugMessage("Dropped: no screen attached", IllegalStateException("offline"))

    println("A attaches again and gets only what it missed")
    state.attachView(screenA)

    println("Screen B attaches fresh and gets the kept state")
    state.attachView(printingView("B"))
}
