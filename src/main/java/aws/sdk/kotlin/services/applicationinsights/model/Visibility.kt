/*
 * Maps the service's visibility strings onto two fixed objects, and keeps any other string in
 * SdkUnknown so that unknown values are not lost. The original string is always available through
 * value, which makes round trips possible.
 */
package aws.sdk.kotlin.services.applicationinsights.model

public sealed class Visibility {
    public abstract val value: kotlin.String

    public object Ignored : aws.sdk.kotlin.services.applicationinsights.model.Visibility() {
        override val value: kotlin.String = "IGNORED"

        override fun toString(): kotlin.String = "Ignored"
    }

    public object Visible : aws.sdk.kotlin.services.applicationinsights.model.Visibility() {
        override val value: kotlin.String = "VISIBLE"

        override fun toString(): kotlin.String = "Visible"
    }

    public data class SdkUnknown(override val value: kotlin.String) : aws.sdk.kotlin.services.applicationinsights.model.Visibility() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Lists only the known constants, and SdkUnknown values never appear in it.
         */
        private val values = listOf(Ignored, Visible)

        /**
         * The match is exact and case-sensitive, so "ignored" becomes SdkUnknown("ignored") and
         * not Ignored.
         */
        public fun fromValue(`value`: kotlin.String): aws.sdk.kotlin.services.applicationinsights.model.Visibility = when(value) {
    "IGNORED" -> Ignored
    "VISIBLE" -> Visible
    else -> SdkUnknown(`value`)
    }
        public fun values(): kotlin.collections.List<aws.sdk.kotlin.services.applicationinsights.model.Visibility> = values
    }
}
