package aws.sdk.kotlin.services.applicationinsights.model

/**
 * This version's code names none of the values, so every value is carried as SdkUnknown and
 * written back as it came.
 */
public sealed class Tier {
    public abstract val value: kotlin.String

    public data class SdkUnknown(override val value: kotlin.String) : aws.sdk.kotlin.services.applicationinsights.model.Tier() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        public fun fromValue(`value`: kotlin.String): aws.sdk.kotlin.services.applicationinsights.model.Tier = SdkUnknown(`value`)
    }
}
