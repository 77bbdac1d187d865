/*
 * Holds a recommended component configuration as one nullable string; this class does not parse
 * it, so any structure inside is left to the reader.
 */
package aws.sdk.kotlin.services.applicationinsights.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeComponentConfigurationRecommendationResponse private constructor(builder: Builder) {
    public val componentConfiguration: kotlin.String? = builder.componentConfiguration

    @SdkDsl
    public class Builder {
        /**
         * Stays null unless set before build.
         */
        public var componentConfiguration: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribeComponentConfigurationRecommendationResponse = DescribeComponentConfigurationRecommendationResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
