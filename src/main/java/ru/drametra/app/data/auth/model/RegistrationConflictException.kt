package ru.drametra.app.data.auth.model

/** 409 on registration: the e-mail is taken; isVerified is null when the backend did not say. */
class RegistrationConflictException(
    message: String,
    val isVerified: Boolean?
) : Exception(message)
