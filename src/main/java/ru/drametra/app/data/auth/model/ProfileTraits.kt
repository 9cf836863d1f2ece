/*
 * Flattens nested identity or traits data into one flat profile record with nullable fields, built
 * by two companion factories.
 */
package ru.drametra.app.data.auth.model

data class ProfileTraits(
    val id: String? = null,
    val email: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val nickname: String? = null
) {
    companion object {
        /**
         * Safe calls make a null identity, traits or name yield null fields instead of throwing.
         */
        fun fromIdentity(identity: Identity?): ProfileTraits {
            return ProfileTraits(
                id = identity?.id,
                email = identity?.traits?.email,
                firstName = identity?.traits?.name?.first,
                lastName = identity?.traits?.name?.last,
                nickname = identity?.traits?.nickname
            )
        }

        /**
         * Takes traits alone, so id is never set and stays null.
         */
        fun fromTraits(traits: Traits?): ProfileTraits {
            return ProfileTraits(
                email = traits?.email,
                firstName = traits?.name?.first,
                lastName = traits?.name?.last,
                nickname = traits?.nickname
            )
        }
    }
}
