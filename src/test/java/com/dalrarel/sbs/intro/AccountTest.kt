/*
 * Tests of the intro and account flows, each run from a launched or signed-in AppDriver. They
 * cover landing navigation, sign-in field errors and the lock after repeated failures, and
 * biometric re-login from the splash. They also cover resending the activation mail, the sign-up
 * checks and legal texts, password reset, and onboarding switched on by manifest metadata.
 * Destinations are read with destination() from the ebike package. fill and signUp drive the
 * shared sign-up form, and several tests sign up or sign in first to create the account state they
 * then check.
 */
package com.dalrarel.sbs.intro

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.core.platform.component.fieldview.CheckFieldView
import com.dalrarel.common.ui.core.platform.component.material.MaterialEditText
import com.dalrarel.common.ui.features.intro.IntroActivity
import com.dalrarel.sbs.AppDriver
import com.dalrarel.sbs.ebike.destination
import com.dalrarel.sbs.host.AppTestRunner
import com.dalrarel.sbs.ui.features.main.MainActivity
import com.dalrarel.sbs.ui.features.onboarding.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog

/** Intro and account: landing, sign in, biometric re-login, activation, sign up, reset, onboarding. */
@RunWith(AppTestRunner::class)
class AccountTest {

    @Test
    fun a1_theLandingLeadsToSignInAndSignUp() {
        val driver = AppDriver().launch()

        // click returns the driver, so the destination is read right after tapping sign-up; Back
        // returns to the landing before sign-in.
        assertEquals(R.id.signUpFragment, driver.click(R.id.goToSignup).destination())
        driver.current!!.onBackPressed()
        assertEquals(R.id.signInFragment, driver.settle().click(R.id.goToSignIn).destination())
    }

    @Test
    fun a2_signingInOpensTheMainScreen() {
        assertTrue(AppDriver().signIn().apply { waitFor(10000) { current is MainActivity } }.current is MainActivity)
    }

    @Test
    fun a2_signInErrorsShowOnTheFields() {
        val driver = AppDriver().launch().click(R.id.goToSignIn)
        val email = driver.view<MaterialEditText>(R.id.ifEmailSignIn)
        val password = driver.view<MaterialEditText>(R.id.ifPasswordSignIn)
        // Fills a fixed email and the given password, then waits until the screen empties the
        // password field, which it does after a failed try.
        fun attempt(withPassword: String) {
            email.valueText = "rider@example.com"
            password.valueText = withPassword
            driver.click(R.id.bSignIn).waitFor(10000) { password.valueText.isNullOrEmpty() }
        }

        // Field errors from a 400
        email.valueText = ""
        // Both fields are empty here; the wait is on the email error, and then both errors are
        // asserted.
        driver.click(R.id.bSignIn).waitFor(10000) { email.errorText == "The email is required" }
        assertEquals("The email is required", email.errorText)
        assertEquals("The password is required", password.errorText)
        // Wrong credentials
        attempt("Wrong1234")
        assertEquals("Wrong email or password", email.errorText)
        assertEquals("", password.valueText.orEmpty())
        // Five wrong passwords lock the account, the right one too
        repeat(4) { attempt("Wrong1234") }
        attempt("Rider1234")
        assertEquals("Too many failed attempts: reset your password", email.errorText)
        assertTrue(driver.current is IntroActivity)
    }

    @Test
    fun a3_theLandingSignsInAgainWithTheBiometricCheck() {
        // Signs in once before biometry is enabled, so the next launch has an account to log back
        // into.
        AppDriver().signIn()
        enableBiometry()
        // Cancelled at the splash: the landing offers it again
        val driver = AppDriver().launch().apply { waitFor(10000) { ShadowBiometricPrompt.getCurrentPrompt() != null } }
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(android.hardware.biometrics.BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancelled")
        driver.settle().waitFor(10000) { driver.current is IntroActivity && driver.view<View>(R.id.biometryImageView).visibility == View.VISIBLE }
        assertTrue(driver.current is IntroActivity)
        assertEquals(View.VISIBLE, driver.view<View>(R.id.biometryImageView).visibility)

        driver.click(R.id.biometryImageView)
        // Tapping the icon opens a new prompt, which succeeds this time.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()

        assertTrue(driver.settle().waitFor(10000) { driver.current is MainActivity }.current is MainActivity)
    }

    @Test
    fun a4_anUnverifiedAccountGetsItsActivationEmailAgain() {
        // Creates the unverified account; signing in with it brings the dialog whose positive
        // button asks for the mail again.
        signUp("new.rider@example.com")
        val driver = AppDriver().signIn("new.rider@example.com", "Newrider1")
        driver.waitFor(10000) { driver.dialogTexts().contains("Account not verified") }
        assertTrue(driver.current is IntroActivity)

        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        assertEquals(R.id.commonSuccessfullyDialogFragment, driver.settle().waitFor(10000) { driver.destination() == R.id.commonSuccessfullyDialogFragment }.destination())
    }

    @Test
    fun a5_signingUpEndsOnCheckYourInbox() {
        assertEquals(R.id.commonSuccessfullyDialogFragment, signUp("new.rider@example.com").destination())
    }

    @Test
    fun a5_signUpChecksThePasswordTheConsentsAndShowsTheLegalTexts() {
        val driver = AppDriver().launch().click(R.id.goToSignup)
        val password = driver.view<MaterialEditText>(R.id.ifPasswordSignup)
        // The password's format is checked when it loses the focus
        password.valueText = "short"
        // Focusing the password and then the email makes the password lose focus, which runs the
        // format check on "short".
        password.binding.textInputEditText.requestFocus()
        driver.view<MaterialEditText>(R.id.ifEmailSignup).binding.textInputEditText.requestFocus()
        val tooShort = "The password needs at least 8 characters, with letters and digits"
        driver.settle(quietMs = 500).waitFor(10000) { password.errorText == tooShort }
        assertEquals(tooShort, password.errorText)
        // The terms must be accepted
        fill(driver, "new.rider@example.com", "Newrider1")
        val terms = "The terms and conditions must be accepted"
        driver.click(R.id.bSignUp).waitFor(10000) { terms in driver.texts() }
        assertTrue(terms in driver.texts())
        // The terms' link shows the brand's legal texts
        driver.view<View>(R.id.acceptLegalContentSwitch).findViewById<View>(R.id.checkText).performClick()
        driver.settle().waitFor(10000) { driver.view<ViewPager>(R.id.vpPager).adapter?.count == 2 }
        assertEquals(R.id.legalContentViewerFragment, driver.destination())
        assertEquals(2, driver.view<ViewPager>(R.id.vpPager).adapter!!.count)
    }

    @Test
    fun a6_aForgottenPasswordIsResetByEmail() {
        val driver = AppDriver().launch().click(R.id.goToSignIn).click(R.id.bRememberPassSingIn)
        val email = driver.view<MaterialEditText>(R.id.userEmailInputField)

        // An unknown email gets a field error and stays put; the known one reaches the success
        // screen.
        email.valueText = "nobody@example.com"
        driver.click(R.id.continueBtn).waitFor(10000) { email.errorText == "No account has this email" }
        assertEquals("No account has this email", email.errorText)

        email.valueText = "rider@example.com"
        assertEquals(R.id.commonSuccessfullyDialogFragment, driver.click(R.id.continueBtn).waitFor(10000) { driver.destination() == R.id.commonSuccessfullyDialogFragment }.destination())
    }

    @Test
    fun a7_theFirstSignInShowsTheOnboardingWhenTheAppEnablesIt() {
        val app = RuntimeEnvironment.getApplication()
        // Writes ENABLE_ONBOARDING into the app's manifest metadata held by Robolectric's package
        // manager, before signIn reads it.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo.metaData
            .putBoolean("ENABLE_ONBOARDING", true)

        val driver = AppDriver().signIn().apply { waitFor(10000) { current is OnboardingActivity } }
        assertTrue(driver.current is OnboardingActivity)
        assertEquals("Skip", driver.view<Toolbar>(R.id.appToolbar).menu.findItem(com.dalrarel.sbs.R.id.action_skip).title.toString())

        // Clicks Skip through the activity's shadow, which must land on MainActivity.
        shadowOf(driver.current).clickMenuItem(com.dalrarel.sbs.R.id.action_skip)
        assertTrue(driver.settle().current is MainActivity)
    }

    /**
     * Writes the same password into both password fields.
     */
    private fun fill(driver: AppDriver, email: String, password: String) {
        driver.view<MaterialEditText>(R.id.ifEmailSignup).valueText = email
        driver.view<MaterialEditText>(R.id.ifPasswordSignup).valueText = password
        driver.view<MaterialEditText>(R.id.ifRepeatPasswordSignup).valueText = password
    }

    /**
     * Launches, fills the form, checks the legal switch, submits, and waits for the success
     * screen. It returns the driver so callers can read the destination.
     */
    private fun signUp(email: String): AppDriver {
        val driver = AppDriver().launch().click(R.id.goToSignup)
        fill(driver, email, "Newrider1")
        driver.view<CheckFieldView>(R.id.acceptLegalContentSwitch).setChecked(true)
        return driver.click(R.id.bSignUp).waitFor(10000) { driver.destination() == R.id.commonSuccessfullyDialogFragment }
    }
}
