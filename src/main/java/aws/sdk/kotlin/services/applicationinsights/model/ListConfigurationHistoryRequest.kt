/*
 * Query for configuration history: a time window, an event status, a page size and a continuation
 * token, plus the resource group and account. Values go from the companion invoke block into a
 * Builder and then into read-only fields.
 */
package aws.sdk.kotlin.services.applicationinsights.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListConfigurationHistoryRequest private constructor(builder: Builder) {
    public val accountId: kotlin.String? = builder.accountId
    /**
     * startTime and endTime are independent Instants; nothing here checks that the start comes
     * before the end.
     */
    public val endTime: aws.smithy.kotlin.runtime.time.Instant? = builder.endTime
    public val eventStatus: aws.sdk.kotlin.services.applicationinsights.model.ConfigurationEventStatus? = builder.eventStatus
    /**
     * maxResults is a nullable Int with no range check here, so zero or a negative number reaches
     * the request as set.
     */
    public val maxResults: kotlin.Int? = builder.maxResults
    public val nextToken: kotlin.String? = builder.nextToken
    public val resourceGroupName: kotlin.String? = builder.resourceGroupName
    public val startTime: aws.smithy.kotlin.runtime.time.Instant? = builder.startTime

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListConfigurationHistoryRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var accountId: kotlin.String? = null
        public var endTime: aws.smithy.kotlin.runtime.time.Instant? = null
        public var eventStatus: aws.sdk.kotlin.services.applicationinsights.model.ConfigurationEventStatus? = null
        public var maxResults: kotlin.Int? = null
        public var nextToken: kotlin.String? = null
        public var resourceGroupName: kotlin.String? = null
        public var startTime: aws.smithy.kotlin.runtime.time.Instant? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListConfigurationHistoryRequest = ListConfigurationHistoryRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
