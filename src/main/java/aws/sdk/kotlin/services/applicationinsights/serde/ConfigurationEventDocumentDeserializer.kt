/*
 * Reads one ConfigurationEvent structure from a CBOR stream into a builder. Each field descriptor
 * ties a CBOR key to a builder property, and registering the descriptors in the object descriptor
 * gives each one the index that findNextFieldIndex reports. The struct loop asks for the next
 * field index and sends it to the matching setter until the map ends. Unknown keys are skipped,
 * enum strings are turned into enum values, and the timestamp is read as epoch seconds. The caller
 * must leave the deserializer positioned at this structure, and the builder goes through
 * correctErrors before build.
 */
package aws.sdk.kotlin.services.applicationinsights.serde

import aws.sdk.kotlin.services.applicationinsights.model.ConfigurationEvent
import aws.sdk.kotlin.services.applicationinsights.model.ConfigurationEventResourceType
import aws.sdk.kotlin.services.applicationinsights.model.ConfigurationEventStatus
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.time.TimestampFormat

public fun deserializeConfigurationEventDocument(deserializer: CborDeserializer): ConfigurationEvent {
    // Fields may arrive in any order, so the builder collects them as they come, and any key
    // missing from the payload leaves its property unset.
    val builder = ConfigurationEvent.Builder()
    val ACCOUNTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("AccountId"))
    val EVENTDETAIL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("EventDetail"))
    val EVENTRESOURCENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("EventResourceName"))
    val EVENTRESOURCETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("EventResourceType"))
    val EVENTSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("EventStatus"))
    val EVENTTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, CborSerialName("EventTime"))
    val MONITOREDRESOURCEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("MonitoredResourceARN"))
    val RESOURCEGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("ResourceGroupName"))
    // The fields registered here are the only keys the loop below recognises, so adding a property
    // means adding both a descriptor here and a branch in the when.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("ConfigurationEvent"))
        field(ACCOUNTID_DESCRIPTOR)
        field(EVENTDETAIL_DESCRIPTOR)
        field(EVENTRESOURCENAME_DESCRIPTOR)
        field(EVENTRESOURCETYPE_DESCRIPTOR)
        field(EVENTSTATUS_DESCRIPTOR)
        field(EVENTTIME_DESCRIPTOR)
        field(MONITOREDRESOURCEARN_DESCRIPTOR)
        field(RESOURCEGROUPNAME_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // A null index means the map has no more entries and ends the loop; any index that
            // matches no branch has its value consumed by skipValue, so the next read starts at
            // the following key.
            when (findNextFieldIndex()) {
                ACCOUNTID_DESCRIPTOR.index -> builder.accountId = deserializeString()
                EVENTDETAIL_DESCRIPTOR.index -> builder.eventDetail = deserializeString()
                EVENTRESOURCENAME_DESCRIPTOR.index -> builder.eventResourceName = deserializeString()
                // The enum is sent as a string and fromValue maps it to a
                // ConfigurationEventResourceType value.
                EVENTRESOURCETYPE_DESCRIPTOR.index -> builder.eventResourceType = ConfigurationEventResourceType.fromValue(deserializeString())
                EVENTSTATUS_DESCRIPTOR.index -> builder.eventStatus = ConfigurationEventStatus.fromValue(deserializeString())
                // The value counts seconds since the epoch, so a stored 60 becomes the instant one
                // minute after it.
                EVENTTIME_DESCRIPTOR.index -> builder.eventTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                MONITOREDRESOURCEARN_DESCRIPTOR.index -> builder.monitoredResourceArn = deserializeString()
                RESOURCEGROUPNAME_DESCRIPTOR.index -> builder.resourceGroupName = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // correctErrors runs before build so a builder left partly filled by the loop can still be
    // built.
    return builder.correctErrors().build()
}
