/*
 * Holds a list of ConfigurationEvent records plus a nextToken string, both nullable and read from
 * the Builder at construction.
 */
package aws.sdk.kotlin.services.applicationinsights.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListConfigurationHistoryResponse private constructor(builder: Builder) {
    /**
     * eventList keeps the builder's list reference; null means it was never set, and an empty list
     * stays empty rather than turning into null.
     */
    public val eventList: List<aws.sdk.kotlin.services.applicationinsights.model.ConfigurationEvent>? = builder.eventList
    public val nextToken: kotlin.String? = builder.nextToken

    @SdkDsl
    public class Builder {
        public var eventList: List<aws.sdk.kotlin.services.applicationinsights.model.ConfigurationEvent>? = null
        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListConfigurationHistoryResponse = ListConfigurationHistoryResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
