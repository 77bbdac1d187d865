/*
 * Reads one Problem structure from a CBOR stream into a Problem. Each field descriptor ties a CBOR
 * key to a builder property, and all of them are registered in one object descriptor.
 * deserializeStruct then walks the encoded fields, and the when block dispatches on each field's
 * index. Along the way it turns strings into enums, epoch-second numbers into instants and the
 * Feedback entry into a keyed map. Unknown keys are skipped, and the builder is finished with
 * correctErrors and build once the struct has no more fields.
 */
package aws.sdk.kotlin.services.applicationinsights.serde

import aws.sdk.kotlin.services.applicationinsights.model.FeedbackKey
import aws.sdk.kotlin.services.applicationinsights.model.FeedbackValue
import aws.sdk.kotlin.services.applicationinsights.model.Problem
import aws.sdk.kotlin.services.applicationinsights.model.ResolutionMethod
import aws.sdk.kotlin.services.applicationinsights.model.SeverityLevel
import aws.sdk.kotlin.services.applicationinsights.model.Status
import aws.sdk.kotlin.services.applicationinsights.model.Visibility
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeProblemDocument(deserializer: CborDeserializer): Problem {
    // Fields missing from the input keep the builder's defaults. A field that appears twice is
    // assigned twice, so the later value wins.
    val builder = Problem.Builder()
    val ACCOUNTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("AccountId"))
    val AFFECTEDRESOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("AffectedResource"))
    val ENDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, CborSerialName("EndTime"))
    val FEEDBACK_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, CborSerialName("Feedback"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("Id"))
    val INSIGHTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("Insights"))
    val LASTRECURRENCETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, CborSerialName("LastRecurrenceTime"))
    val RECURRINGCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, CborSerialName("RecurringCount"))
    val RESOLUTIONMETHOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("ResolutionMethod"))
    val RESOURCEGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("ResourceGroupName"))
    val SEVERITYLEVEL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("SeverityLevel"))
    val SHORTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("ShortName"))
    val STARTTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, CborSerialName("StartTime"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("Status"))
    val TITLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("Title"))
    val VISIBILITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("Visibility"))
    // Registering the descriptors here gives each one the index that the when branches below
    // compare against, so a descriptor left out of this list would never match.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("Problem"))
        field(ACCOUNTID_DESCRIPTOR)
        field(AFFECTEDRESOURCE_DESCRIPTOR)
        field(ENDTIME_DESCRIPTOR)
        field(FEEDBACK_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(INSIGHTS_DESCRIPTOR)
        field(LASTRECURRENCETIME_DESCRIPTOR)
        field(RECURRINGCOUNT_DESCRIPTOR)
        field(RESOLUTIONMETHOD_DESCRIPTOR)
        field(RESOURCEGROUPNAME_DESCRIPTOR)
        field(SEVERITYLEVEL_DESCRIPTOR)
        field(SHORTNAME_DESCRIPTOR)
        field(STARTTIME_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(TITLE_DESCRIPTOR)
        field(VISIBILITY_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex gives the index of the next known field, null at the end of the
        // struct, or some other value for a key with no descriptor; skipValue consumes that value
        // so the read position stays on the next key.
        loop@while (true) {
            when (findNextFieldIndex()) {
                ACCOUNTID_DESCRIPTOR.index -> builder.accountId = deserializeString()
                AFFECTEDRESOURCE_DESCRIPTOR.index -> builder.affectedResource = deserializeString()
                // The number is read as seconds since the Unix epoch, so a value of 90 becomes the
                // instant 90 seconds after it.
                ENDTIME_DESCRIPTOR.index -> builder.endTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // The whole map is built first and then assigned, so a second Feedback entry in
                // the same struct replaces the first rather than merging with it.
                FEEDBACK_DESCRIPTOR.index -> builder.feedback = deserializer.deserializeMap(FEEDBACK_DESCRIPTOR) {
                    val feedback = mutableMapOf<FeedbackKey, FeedbackValue>()
                    while (hasNextEntry()) {
                        // If two raw keys convert to the same FeedbackKey, only the later value
                        // survives, because the assignment overwrites the earlier entry.
                        val feedbackKey = FeedbackKey.fromValue(key())
                        // A key followed by a null value aborts the whole Problem with a
                        // DeserializationException instead of storing an entry without a value.
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'Feedback'.")
                        val feedbackValue = deserializeString().let { FeedbackValue.fromValue(it) }
                        feedback[feedbackKey] = feedbackValue
                    }
                    feedback
                }
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                INSIGHTS_DESCRIPTOR.index -> builder.insights = deserializeString()
                LASTRECURRENCETIME_DESCRIPTOR.index -> builder.lastRecurrenceTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                RECURRINGCOUNT_DESCRIPTOR.index -> builder.recurringCount = deserializeLong()
                // Enum fields arrive as strings and are converted by that enum's fromValue, the
                // same as the Feedback values above.
                RESOLUTIONMETHOD_DESCRIPTOR.index -> builder.resolutionMethod = deserializeString().let(ResolutionMethod::fromValue)
                RESOURCEGROUPNAME_DESCRIPTOR.index -> builder.resourceGroupName = deserializeString()
                SEVERITYLEVEL_DESCRIPTOR.index -> builder.severityLevel = deserializeString().let(SeverityLevel::fromValue)
                SHORTNAME_DESCRIPTOR.index -> builder.shortName = deserializeString()
                STARTTIME_DESCRIPTOR.index -> builder.startTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString().let(Status::fromValue)
                TITLE_DESCRIPTOR.index -> builder.title = deserializeString()
                VISIBILITY_DESCRIPTOR.index -> builder.visibility = deserializeString().let(Visibility::fromValue)
                // The end of the struct is the loop's only normal exit; every other index either
                // sets a property or is skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs after the loop, so it sees every field the input supplied before build produces the
    // Problem.
    builder.correctErrors()
    return builder.build()
}
