package com.daldero.module.user

/**
 * How the app sets up the login module's screens (their layouts, the agreement line and its links,
 * the status bar), and the signed-in user's name and id that the user info screen shows.
 */
object UserSession {
    /**
     * 0 until configureLogin runs, like the other layout ids.
     */
    var loginWxLayoutId = 0
        private set
    var loginMobileLayoutId = 0
        private set
    var userInfoLayoutId = 0
        private set
    /** "lead text;《agreement》;《privacy policy》": the last two become links. */
    var eulaText = ""
        private set
    var eulaLinkColor = "#000000"
        private set
    var userAgreementUrl = ""
        private set
    var privacyPolicyUrl = ""
        private set
    var showMobileLoginButton = true
        private set
    /** Whether the status bar over the login screens uses dark text. */
    var statusBarColor = false
        private set
    private var userName = ""
    private var userId = ""

    /**
     * The setters are private, so this is the only way to change these settings, and it replaces
     * all of them at once.
     */
    fun configureLogin(
        loginWxLayoutId: Int, loginMobileLayoutId: Int, userInfoLayoutId: Int,
        eulaText: String, eulaLinkColor: String, userAgreementUrl: String, privacyPolicyUrl: String,
        showMobileLoginButton: Boolean, statusBarColor: Boolean
    ) {
        this.loginWxLayoutId = loginWxLayoutId
        this.loginMobileLayoutId = loginMobileLayoutId
        this.userInfoLayoutId = userInfoLayoutId
        this.eulaText = eulaText
        this.eulaLinkColor = eulaLinkColor
        this.userAgreementUrl = userAgreementUrl
        this.privacyPolicyUrl = privacyPolicyUrl
        this.showMobileLoginButton = showMobileLoginButton
        this.statusBarColor = statusBarColor
    }

    /**
     * Kept in memory only; both are empty until set and again after the process restarts.
     */
    fun setUserInfo(name: String, id: String) {
        userName = name
        userId = id
    }

    fun userName(): String = userName

    fun userId(): String = userId
}
