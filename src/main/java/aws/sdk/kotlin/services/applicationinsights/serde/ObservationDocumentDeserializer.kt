/*
 * Turns one structured object, whose keys carry the JSON names given below, into an Observation.
 * Each member gets a field descriptor with its wire name and value kind, and all of them are
 * registered in one object descriptor. The loop then walks the object's keys in whatever order
 * they arrive and writes each matched value onto a single builder. Depending on the member, the
 * value is decoded as a string, an enum, an epoch-second timestamp, a double, an int or a long.
 * When no keys remain, the builder goes through correctErrors and then build, in that order.
 */
package aws.sdk.kotlin.services.applicationinsights.serde

import aws.sdk.kotlin.services.applicationinsights.model.CloudWatchEventSource
import aws.sdk.kotlin.services.applicationinsights.model.LogFilter
import aws.sdk.kotlin.services.applicationinsights.model.Observation
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Reads one CBOR map into an Observation. Members absent from the input are never assigned on
 * the builder, so they keep the builder's defaults.
 */
fun deserializeObservationDocument(deserializer: Deserializer): Observation {
    // The builder is the only state shared between the reading loop and the final build. Each
    // matched branch writes exactly one of its properties.
    val builder = Observation.Builder()
    // Each descriptor pairs the key text expected in the input with the kind of value stored under
    // it. The key is taken as written, so "SourceARN" further down must appear in that exact form
    // even though the builder property is sourceArn.
    val cloudWatchEventDetailTypeDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CloudWatchEventDetailType"))
    val cloudWatchEventIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CloudWatchEventId"))
    // Kind Enum only tags the descriptor. The branch below still reads a plain string and hands it
    // to CloudWatchEventSource.fromValue for conversion.
    val cloudWatchEventSourceDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("CloudWatchEventSource"))
    val codeDeployApplicationDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CodeDeployApplication"))
    val codeDeployDeploymentGroupDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CodeDeployDeploymentGroup"))
    val codeDeployDeploymentIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CodeDeployDeploymentId"))
    val codeDeployInstanceGroupIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CodeDeployInstanceGroupId"))
    val codeDeployStateDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CodeDeployState"))
    val ebsCauseDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EbsCause"))
    val ebsEventDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EbsEvent"))
    val ebsRequestIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EbsRequestId"))
    val ebsResultDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EbsResult"))
    val ec2StateDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Ec2State"))
    // The descriptor marks this member as a timestamp, but the wire format is chosen where the
    // value is read, in the matching branch.
    val endTimeDescriptor = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("EndTime"))
    val healthEventArnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("HealthEventArn"))
    val healthEventDescriptionDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("HealthEventDescription"))
    val healthEventTypeCategoryDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("HealthEventTypeCategory"))
    val healthEventTypeCodeDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("HealthEventTypeCode"))
    val healthServiceDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("HealthService"))
    val idDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Id"))
    val lineTimeDescriptor = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LineTime"))
    // LogFilter works the same way as CloudWatchEventSource: it is declared as Enum, read as a
    // string, and converted by LogFilter.fromValue.
    val logFilterDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("LogFilter"))
    val logGroupDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LogGroup"))
    val logTextDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LogText"))
    val metricNameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("MetricName"))
    val metricNamespaceDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("MetricNamespace"))
    // RdsEventCategories is declared as a single String rather than a list, so its branch makes
    // exactly one deserializeString call.
    val rdsEventCategoriesDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RdsEventCategories"))
    val rdsEventMessageDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RdsEventMessage"))
    val s3EventNameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("S3EventName"))
    val sourceArnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SourceARN"))
    val sourceTypeDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SourceType"))
    val startTimeDescriptor = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("StartTime"))
    val statesArnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StatesArn"))
    val statesExecutionArnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StatesExecutionArn"))
    val statesInputDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StatesInput"))
    val statesStatusDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StatesStatus"))
    val unitDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Unit"))
    // Value is the only Double member. The X-Ray percents and request count are Integer, and the
    // average latency is Long. Each branch must use the read call that matches the kind declared
    // here.
    val valueDescriptor = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("Value"))
    val xRayErrorPercentDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("XRayErrorPercent"))
    val xRayFaultPercentDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("XRayFaultPercent"))
    val xRayNodeNameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("XRayNodeName"))
    val xRayNodeTypeDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("XRayNodeType"))
    val xRayRequestAverageLatencyDescriptor = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("XRayRequestAverageLatency"))
    val xRayRequestCountDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("XRayRequestCount"))
    val xRayThrottlePercentDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("XRayThrottlePercent"))
    // findNextFieldIndex finds fields through this object descriptor. A descriptor left out of
    // this block would never be reported, so its branch could not run and its key would fall
    // through to skipValue.
    val objDescriptor = SdkObjectDescriptor.build {
        field(cloudWatchEventDetailTypeDescriptor)
        field(cloudWatchEventIdDescriptor)
        field(cloudWatchEventSourceDescriptor)
        field(codeDeployApplicationDescriptor)
        field(codeDeployDeploymentGroupDescriptor)
        field(codeDeployDeploymentIdDescriptor)
        field(codeDeployInstanceGroupIdDescriptor)
        field(codeDeployStateDescriptor)
        field(ebsCauseDescriptor)
        field(ebsEventDescriptor)
        field(ebsRequestIdDescriptor)
        field(ebsResultDescriptor)
        field(ec2StateDescriptor)
        field(endTimeDescriptor)
        field(healthEventArnDescriptor)
        field(healthEventDescriptionDescriptor)
        field(healthEventTypeCategoryDescriptor)
        field(healthEventTypeCodeDescriptor)
        field(healthServiceDescriptor)
        field(idDescriptor)
        field(lineTimeDescriptor)
        field(logFilterDescriptor)
        field(logGroupDescriptor)
        field(logTextDescriptor)
        field(metricNameDescriptor)
        field(metricNamespaceDescriptor)
        field(rdsEventCategoriesDescriptor)
        field(rdsEventMessageDescriptor)
        field(s3EventNameDescriptor)
        field(sourceArnDescriptor)
        field(sourceTypeDescriptor)
        field(startTimeDescriptor)
        field(statesArnDescriptor)
        field(statesExecutionArnDescriptor)
        field(statesInputDescriptor)
        field(statesStatusDescriptor)
        field(unitDescriptor)
        field(valueDescriptor)
        field(xRayErrorPercentDescriptor)
        field(xRayFaultPercentDescriptor)
        field(xRayNodeNameDescriptor)
        field(xRayNodeTypeDescriptor)
        field(xRayRequestAverageLatencyDescriptor)
        field(xRayRequestCountDescriptor)
        // The order of these field calls decides each descriptor's index. It does not constrain
        // the order of keys in the input, which the loop accepts in any sequence.
        field(xRayThrottlePercentDescriptor)
    }
    // deserializeStruct opens the object and runs the block on it. Everything below, up to the
    // break, consumes keys and values from that one object.
    deserializer.deserializeStruct(objDescriptor) {
        // Each pass reads one key and its value. The only exit is the labelled break in the null
        // branch, so an empty object goes straight to correctErrors and then build.
        loop@while(true) {
            // The result is the index of a registered key, some other index for an unknown key
            // (handled by the else branch, which calls skipValue to consume the whole value before
            // the next pass), or null once the object has no more keys.
            when (findNextFieldIndex()) {
                // Every branch is a plain assignment, so a repeated key overwrites the earlier
                // value. For example, CloudWatchEventId "a" followed later by CloudWatchEventId
                // "b" leaves "b" on the builder.
                cloudWatchEventDetailTypeDescriptor.index -> builder.cloudWatchEventDetailType = deserializeString()
                cloudWatchEventIdDescriptor.index -> builder.cloudWatchEventId = deserializeString()
                // The raw string is read first and then mapped by fromValue. How an unrecognised
                // string is handled is decided entirely by fromValue.
                cloudWatchEventSourceDescriptor.index -> builder.cloudWatchEventSource = CloudWatchEventSource.fromValue(deserializeString())
                codeDeployApplicationDescriptor.index -> builder.codeDeployApplication = deserializeString()
                codeDeployDeploymentGroupDescriptor.index -> builder.codeDeployDeploymentGroup = deserializeString()
                codeDeployDeploymentIdDescriptor.index -> builder.codeDeployDeploymentId = deserializeString()
                codeDeployInstanceGroupIdDescriptor.index -> builder.codeDeployInstanceGroupId = deserializeString()
                codeDeployStateDescriptor.index -> builder.codeDeployState = deserializeString()
                ebsCauseDescriptor.index -> builder.ebsCause = deserializeString()
                ebsEventDescriptor.index -> builder.ebsEvent = deserializeString()
                ebsRequestIdDescriptor.index -> builder.ebsRequestId = deserializeString()
                ebsResultDescriptor.index -> builder.ebsResult = deserializeString()
                // Members with kind String are all read the same way, with one deserializeString
                // call per key, and no check is made that the value is non-empty.
                ec2StateDescriptor.index -> builder.ec2State = deserializeString()
                // Timestamps here are epoch seconds, a number counted from the Unix epoch.
                // For example, 90.5 is ninety and a half seconds past it. A value sent as an ISO
                // string would not match this format. StartTime and LineTime use the same format.
                endTimeDescriptor.index -> builder.endTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                healthEventArnDescriptor.index -> builder.healthEventArn = deserializeString()
                healthEventDescriptionDescriptor.index -> builder.healthEventDescription = deserializeString()
                healthEventTypeCategoryDescriptor.index -> builder.healthEventTypeCategory = deserializeString()
                healthEventTypeCodeDescriptor.index -> builder.healthEventTypeCode = deserializeString()
                healthServiceDescriptor.index -> builder.healthService = deserializeString()
                idDescriptor.index -> builder.id = deserializeString()
                lineTimeDescriptor.index -> builder.lineTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // As with CloudWatchEventSource, the string is read before conversion. Swapping
                // the order would not compile, since fromValue needs the string as its argument.
                logFilterDescriptor.index -> builder.logFilter = LogFilter.fromValue(deserializeString())
                logGroupDescriptor.index -> builder.logGroup = deserializeString()
                logTextDescriptor.index -> builder.logText = deserializeString()
                metricNameDescriptor.index -> builder.metricName = deserializeString()
                metricNamespaceDescriptor.index -> builder.metricNamespace = deserializeString()
                // RdsEventCategories comes back as one string. If it holds several categories,
                // they stay joined in whatever form the input used.
                rdsEventCategoriesDescriptor.index -> builder.rdsEventCategories = deserializeString()
                rdsEventMessageDescriptor.index -> builder.rdsEventMessage = deserializeString()
                s3EventNameDescriptor.index -> builder.s3EventName = deserializeString()
                sourceArnDescriptor.index -> builder.sourceArn = deserializeString()
                sourceTypeDescriptor.index -> builder.sourceType = deserializeString()
                startTimeDescriptor.index -> builder.startTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                statesArnDescriptor.index -> builder.statesArn = deserializeString()
                statesExecutionArnDescriptor.index -> builder.statesExecutionArn = deserializeString()
                statesInputDescriptor.index -> builder.statesInput = deserializeString()
                statesStatusDescriptor.index -> builder.statesStatus = deserializeString()
                unitDescriptor.index -> builder.unit = deserializeString()
                // A number such as 3 or 3.25 is read into a Double, so 3 is stored as 3.0.
                valueDescriptor.index -> builder.value = deserializeDouble()
                // The percents and the request count use deserializeInt, which holds 32-bit
                // values. Only the average latency below is read as a 64-bit Long.
                xRayErrorPercentDescriptor.index -> builder.xRayErrorPercent = deserializeInt()
                xRayFaultPercentDescriptor.index -> builder.xRayFaultPercent = deserializeInt()
                xRayNodeNameDescriptor.index -> builder.xRayNodeName = deserializeString()
                xRayNodeTypeDescriptor.index -> builder.xRayNodeType = deserializeString()
                // This read must stay deserializeLong to match the Long kind declared for this
                // descriptor and the type of the builder property.
                xRayRequestAverageLatencyDescriptor.index -> builder.xRayRequestAverageLatency = deserializeLong()
                xRayRequestCountDescriptor.index -> builder.xRayRequestCount = deserializeInt()
                xRayThrottlePercentDescriptor.index -> builder.xRayThrottlePercent = deserializeInt()
                // Null means every key has been consumed. correctErrors runs once here, after all
                // present members are assigned, so it sees the builder's final values rather than
                // a partly filled one.
                null -> {
                    builder.correctErrors()
                    // The label is needed because a bare break inside when would not leave the
                    // while loop in older Kotlin versions. Naming the loop makes the exit explicit
                    // either way.
                    break@loop
                }
                else -> skipValue()
            }
        }
    }
    // build runs only after deserializeStruct returns normally. If any read above throws, for
    // example a wrong value kind under a known key, this line is never reached and no partial
    // Observation is returned.
    return builder.build()
}
