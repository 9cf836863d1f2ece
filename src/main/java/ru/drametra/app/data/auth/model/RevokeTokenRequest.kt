package ru.drametra.app.data.auth.model

/** Body of `POST auth/revoke`; nothing in the app calls it, so it carries no fields. */
class RevokeTokenRequest
