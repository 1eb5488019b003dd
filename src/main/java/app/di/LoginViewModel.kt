package app.di

import androidx.lifecycle.ViewModel
import app.login.LoginRepository

/**
 * The activity-wide session holder: MainActivity's event collector reaches the stored login
 * through it when the server reports an expired token.
 */
class LoginViewModel(
    val repository: LoginRepository,
) : ViewModel()
