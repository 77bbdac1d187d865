/*
 * Flat record of one observation: fields grouped by prefix (cloudWatch, codeDeploy, ebs, ec2,
 * health, log, metric, rds, s3, states, xRay) sit side by side in a single class. Each val is read
 * once from the Builder during construction. There are no checks here, so any mix of fields may be
 * set, and fields that do not apply stay null.
 */
package aws.sdk.kotlin.services.applicationinsights.model

import aws.smithy.kotlin.runtime.SdkDsl

public class Observation private constructor(builder: Builder) {
    /**
     * The cloudWatch fields hold event details as strings, apart from cloudWatchEventSource, which
     * uses the CloudWatchEventSource sealed class; its fromValue wraps any string in SdkUnknown,
     * so unrecognised sources are kept as they came.
     */
    public val cloudWatchEventDetailType: kotlin.String? = builder.cloudWatchEventDetailType
    public val cloudWatchEventId: kotlin.String? = builder.cloudWatchEventId
    public val cloudWatchEventSource: aws.sdk.kotlin.services.applicationinsights.model.CloudWatchEventSource? = builder.cloudWatchEventSource
    public val codeDeployApplication: kotlin.String? = builder.codeDeployApplication
    public val codeDeployDeploymentGroup: kotlin.String? = builder.codeDeployDeploymentGroup
    public val codeDeployDeploymentId: kotlin.String? = builder.codeDeployDeploymentId
    public val codeDeployInstanceGroupId: kotlin.String? = builder.codeDeployInstanceGroupId
    public val codeDeployState: kotlin.String? = builder.codeDeployState
    public val ebsCause: kotlin.String? = builder.ebsCause
    public val ebsEvent: kotlin.String? = builder.ebsEvent
    public val ebsRequestId: kotlin.String? = builder.ebsRequestId
    public val ebsResult: kotlin.String? = builder.ebsResult
    public val ec2State: kotlin.String? = builder.ec2State
    /**
     * endTime, startTime and lineTime are Instant values; nothing in this class checks their
     * order, so an endTime earlier than startTime is kept as given.
     */
    public val endTime: aws.smithy.kotlin.runtime.time.Instant? = builder.endTime
    public val healthEventArn: kotlin.String? = builder.healthEventArn
    public val healthEventDescription: kotlin.String? = builder.healthEventDescription
    public val healthEventTypeCategory: kotlin.String? = builder.healthEventTypeCategory
    public val healthEventTypeCode: kotlin.String? = builder.healthEventTypeCode
    public val healthService: kotlin.String? = builder.healthService
    /**
     * id is a nullable string like the rest; this class does not require it, so an Observation can
     * be built with every field null.
     */
    public val id: kotlin.String? = builder.id
    public val lineTime: aws.smithy.kotlin.runtime.time.Instant? = builder.lineTime
    /**
     * logFilter uses the LogFilter sealed class, which in this module also wraps every string in
     * SdkUnknown.
     */
    public val logFilter: aws.sdk.kotlin.services.applicationinsights.model.LogFilter? = builder.logFilter
    public val logGroup: kotlin.String? = builder.logGroup
    public val logText: kotlin.String? = builder.logText
    public val metricName: kotlin.String? = builder.metricName
    public val metricNamespace: kotlin.String? = builder.metricNamespace
    public val rdsEventCategories: kotlin.String? = builder.rdsEventCategories
    public val rdsEventMessage: kotlin.String? = builder.rdsEventMessage
    public val s3EventName: kotlin.String? = builder.s3EventName
    public val sourceArn: kotlin.String? = builder.sourceArn
    public val sourceType: kotlin.String? = builder.sourceType
    public val startTime: aws.smithy.kotlin.runtime.time.Instant? = builder.startTime
    public val statesArn: kotlin.String? = builder.statesArn
    public val statesExecutionArn: kotlin.String? = builder.statesExecutionArn
    public val statesInput: kotlin.String? = builder.statesInput
    public val statesStatus: kotlin.String? = builder.statesStatus
    public val unit: kotlin.String? = builder.unit
    /**
     * value is a Double with no range check, so NaN or infinity is stored as given; unit is a
     * separate string field.
     */
    public val value: kotlin.Double? = builder.value
    /**
     * The xRay percentages are Int?, and nothing here limits them to 0 through 100, so 150 or -1
     * would be kept unchanged.
     */
    public val xRayErrorPercent: kotlin.Int? = builder.xRayErrorPercent
    public val xRayFaultPercent: kotlin.Int? = builder.xRayFaultPercent
    public val xRayNodeName: kotlin.String? = builder.xRayNodeName
    public val xRayNodeType: kotlin.String? = builder.xRayNodeType
    /**
     * xRayRequestAverageLatency is a Long while xRayRequestCount is an Int, so xRayRequestCount
     * cannot hold a count above Int.MAX_VALUE (2147483647).
     */
    public val xRayRequestAverageLatency: kotlin.Long? = builder.xRayRequestAverageLatency
    public val xRayRequestCount: kotlin.Int? = builder.xRayRequestCount
    public val xRayThrottlePercent: kotlin.Int? = builder.xRayThrottlePercent

    /**
     * The Builder mirrors every field with a var that starts null; a caller sets only the fields
     * of interest, and build copies the whole set.
     */
    @SdkDsl
    public class Builder {
        public var cloudWatchEventDetailType: kotlin.String? = null
        public var cloudWatchEventId: kotlin.String? = null
        public var cloudWatchEventSource: aws.sdk.kotlin.services.applicationinsights.model.CloudWatchEventSource? = null
        public var codeDeployApplication: kotlin.String? = null
        public var codeDeployDeploymentGroup: kotlin.String? = null
        public var codeDeployDeploymentId: kotlin.String? = null
        public var codeDeployInstanceGroupId: kotlin.String? = null
        public var codeDeployState: kotlin.String? = null
        public var ebsCause: kotlin.String? = null
        public var ebsEvent: kotlin.String? = null
        public var ebsRequestId: kotlin.String? = null
        public var ebsResult: kotlin.String? = null
        public var ec2State: kotlin.String? = null
        public var endTime: aws.smithy.kotlin.runtime.time.Instant? = null
        public var healthEventArn: kotlin.String? = null
        public var healthEventDescription: kotlin.String? = null
        public var healthEventTypeCategory: kotlin.String? = null
        public var healthEventTypeCode: kotlin.String? = null
        public var healthService: kotlin.String? = null
        public var id: kotlin.String? = null
        public var lineTime: aws.smithy.kotlin.runtime.time.Instant? = null
        public var logFilter: aws.sdk.kotlin.services.applicationinsights.model.LogFilter? = null
        public var logGroup: kotlin.String? = null
        public var logText: kotlin.String? = null
        public var metricName: kotlin.String? = null
        public var metricNamespace: kotlin.String? = null
        public var rdsEventCategories: kotlin.String? = null
        public var rdsEventMessage: kotlin.String? = null
        public var s3EventName: kotlin.String? = null
        public var sourceArn: kotlin.String? = null
        public var sourceType: kotlin.String? = null
        public var startTime: aws.smithy.kotlin.runtime.time.Instant? = null
        public var statesArn: kotlin.String? = null
        public var statesExecutionArn: kotlin.String? = null
        public var statesInput: kotlin.String? = null
        public var statesStatus: kotlin.String? = null
        public var unit: kotlin.String? = null
        public var value: kotlin.Double? = null
        public var xRayErrorPercent: kotlin.Int? = null
        public var xRayFaultPercent: kotlin.Int? = null
        public var xRayNodeName: kotlin.String? = null
        public var xRayNodeType: kotlin.String? = null
        public var xRayRequestAverageLatency: kotlin.Long? = null
        public var xRayRequestCount: kotlin.Int? = null
        public var xRayThrottlePercent: kotlin.Int? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): Observation = Observation(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
