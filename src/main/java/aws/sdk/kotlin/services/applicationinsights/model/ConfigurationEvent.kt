/*
 * Describes one configuration event as an immutable record read from its Builder at construction.
 * ListConfigurationHistoryResponse carries these in its eventList, and the status and resource
 * type fields use sealed wrappers that keep the raw string.
 */
package aws.sdk.kotlin.services.applicationinsights.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ConfigurationEvent private constructor(builder: Builder) {
    public val accountId: kotlin.String? = builder.accountId
    public val eventDetail: kotlin.String? = builder.eventDetail
    public val eventResourceName: kotlin.String? = builder.eventResourceName
    /**
     * eventResourceType and eventStatus hold sealed-class values; their fromValue wraps any string
     * in SdkUnknown, so no value is rejected here.
     */
    public val eventResourceType: aws.sdk.kotlin.services.applicationinsights.model.ConfigurationEventResourceType? = builder.eventResourceType
    public val eventStatus: aws.sdk.kotlin.services.applicationinsights.model.ConfigurationEventStatus? = builder.eventStatus
    /**
     * eventTime is an Instant from the runtime time package; null means it was never set.
     */
    public val eventTime: aws.smithy.kotlin.runtime.time.Instant? = builder.eventTime
    public val monitoredResourceArn: kotlin.String? = builder.monitoredResourceArn
    public val resourceGroupName: kotlin.String? = builder.resourceGroupName

    @SdkDsl
    public class Builder {
        public var accountId: kotlin.String? = null
        public var eventDetail: kotlin.String? = null
        public var eventResourceName: kotlin.String? = null
        public var eventResourceType: aws.sdk.kotlin.services.applicationinsights.model.ConfigurationEventResourceType? = null
        public var eventStatus: aws.sdk.kotlin.services.applicationinsights.model.ConfigurationEventStatus? = null
        public var eventTime: aws.smithy.kotlin.runtime.time.Instant? = null
        public var monitoredResourceArn: kotlin.String? = null
        public var resourceGroupName: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ConfigurationEvent = ConfigurationEvent(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
