/*
 * Read-only snapshot of an application's settings, filled through its Builder and then frozen:
 * each val reads the matching builder property once, during construction. There is no public
 * factory here, and the Builder constructor is internal.
 */
package aws.sdk.kotlin.services.applicationinsights.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ApplicationInfo private constructor(builder: Builder) {
    public val accountId: kotlin.String? = builder.accountId
    /**
     * The Boolean flags are nullable, so null means no value was given, which is kept apart from
     * false.
     */
    public val attachMissingPermission: kotlin.Boolean? = builder.attachMissingPermission
    public val autoConfigEnabled: kotlin.Boolean? = builder.autoConfigEnabled
    public val cweMonitorEnabled: kotlin.Boolean? = builder.cweMonitorEnabled
    /**
     * discoveryType uses the DiscoveryType sealed class, whose fromValue in this module wraps
     * every string in SdkUnknown, so unrecognised values are kept intact.
     */
    public val discoveryType: aws.sdk.kotlin.services.applicationinsights.model.DiscoveryType? = builder.discoveryType
    public val lifeCycle: kotlin.String? = builder.lifeCycle
    public val opsCenterEnabled: kotlin.Boolean? = builder.opsCenterEnabled
    public val opsItemSnsTopicArn: kotlin.String? = builder.opsItemSnsTopicArn
    public val remarks: kotlin.String? = builder.remarks
    public val resourceGroupName: kotlin.String? = builder.resourceGroupName
    public val snsNotificationArn: kotlin.String? = builder.snsNotificationArn

    @SdkDsl
    public class Builder {
        public var accountId: kotlin.String? = null
        public var attachMissingPermission: kotlin.Boolean? = null
        public var autoConfigEnabled: kotlin.Boolean? = null
        public var cweMonitorEnabled: kotlin.Boolean? = null
        public var discoveryType: aws.sdk.kotlin.services.applicationinsights.model.DiscoveryType? = null
        public var lifeCycle: kotlin.String? = null
        public var opsCenterEnabled: kotlin.Boolean? = null
        public var opsItemSnsTopicArn: kotlin.String? = null
        public var remarks: kotlin.String? = null
        public var resourceGroupName: kotlin.String? = null
        public var snsNotificationArn: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ApplicationInfo = ApplicationInfo(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
