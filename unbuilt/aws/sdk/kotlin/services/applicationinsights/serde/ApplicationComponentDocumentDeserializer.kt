/*
 * Reads a CBOR-encoded ApplicationComponent into its builder, one field at a time, until the
 * struct ends. Each registered descriptor gets an index from OBJ_DESCRIPTOR. findNextFieldIndex
 * reports the index for the next key, and the when block routes that index to the matching builder
 * property. DetectedWorkload is a map from Tier to string maps, and it is decoded by two nested
 * map loops. After every field is read, correctErrors runs on the builder, and then build produces
 * the result.
 */
package aws.sdk.kotlin.services.applicationinsights.serde

import aws.sdk.kotlin.services.applicationinsights.model.ApplicationComponent
import aws.sdk.kotlin.services.applicationinsights.model.OsType
import aws.sdk.kotlin.services.applicationinsights.model.Tier
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct

fun deserializeApplicationComponentDocument(deserializer: CborDeserializer): ApplicationComponent {
    val builder = ApplicationComponent.Builder()
    val COMPONENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("ComponentName"))
    val COMPONENTREMARKS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("ComponentRemarks"))
    val DETECTEDWORKLOAD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, CborSerialName("DetectedWorkload"))
    // This descriptor describes only the inner string map inside each DetectedWorkload entry. It
    // is not registered on OBJ_DESCRIPTOR because it never appears as a top-level field.
    val DETECTEDWORKLOAD_C0_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, CborSerialName("DetectedWorkload_C0"))
    val MONITOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, CborSerialName("Monitor"))
    val OSTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("OsType"))
    val RESOURCETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("ResourceType"))
    val TIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("Tier"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("ApplicationComponent"))
        field(COMPONENTNAME_DESCRIPTOR)
        field(COMPONENTREMARKS_DESCRIPTOR)
        field(DETECTEDWORKLOAD_DESCRIPTOR)
        field(MONITOR_DESCRIPTOR)
        field(OSTYPE_DESCRIPTOR)
        field(RESOURCETYPE_DESCRIPTOR)
        field(TIER_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The label lets the null branch break out of the while loop from inside the when block.
        loop@while (true) {
            when (findNextFieldIndex()) {
                COMPONENTNAME_DESCRIPTOR.index -> builder.componentName = deserializeString()
                COMPONENTREMARKS_DESCRIPTOR.index -> builder.componentRemarks = deserializeString()
                // Each outer key is converted with Tier.fromValue, and its value is decoded as a
                // string map. For example, key k with inner map {"x": "y"} becomes an entry from
                // Tier.fromValue(k) to a map of "x" to "y".
                DETECTEDWORKLOAD_DESCRIPTOR.index -> builder.detectedWorkload = deserializer.deserializeMap(DETECTEDWORKLOAD_DESCRIPTOR) {
                    val workloads = mutableMapOf<Tier, Map<String, String>>()
                    while (hasNextEntry()) {
                        val tier = Tier.fromValue(key())
                        // A null value at either level throws instead of being stored, so a single
                        // missing inner value makes the whole component fail to decode.
                        val workload = if (nextHasValue()) {
                            deserializer.deserializeMap(DETECTEDWORKLOAD_C0_DESCRIPTOR) {
                                val entries = mutableMapOf<String, String>()
                                while (hasNextEntry()) {
                                    val name = key()
                                    val value = if (nextHasValue()) {
                                        deserializeString()
                                    } else {
                                        throw DeserializationException("Invalid server response, missing required field from 'DetectedWorkload'.")
                                    }
                                    entries[name] = value
                                }
                                entries
                            }
                        } else {
                            throw DeserializationException("Invalid server response, missing required field from 'DetectedWorkload'.")
                        }
                        // Assigning into a plain mutable map means that a repeated key keeps only
                        // the last value read.
                        workloads[tier] = workload
                    }
                    workloads
                }
                MONITOR_DESCRIPTOR.index -> builder.monitor = deserializeBoolean()
                // Enums arrive as strings and are mapped through fromValue, the same conversion
                // used for Tier keys above.
                OSTYPE_DESCRIPTOR.index -> builder.osType = OsType.fromValue(deserializeString())
                RESOURCETYPE_DESCRIPTOR.index -> builder.resourceType = deserializeString()
                TIER_DESCRIPTOR.index -> builder.tier = Tier.fromValue(deserializeString())
                // A null index marks the end of the struct. Any other index with no matching
                // descriptor belongs to an unknown field, and its value is skipped so parsing can
                // continue.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // This runs only after the whole struct has been consumed, so it sees every field that was
    // present in the input.
    builder.correctErrors()
    return builder.build()
}
