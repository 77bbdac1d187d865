/*
 * Reads an ApplicationInfo structure from a CBOR stream into its builder. Each field gets a
 * descriptor keyed by its CBOR name, and these are gathered into one object descriptor for the
 * struct. The struct loop matches each decoded field index against those descriptors, decodes
 * matching values by kind and sets them on the builder. Other fields are skipped, and the builder
 * is then finished with correctErrors and build.
 */
package aws.sdk.kotlin.services.applicationinsights.serde

import aws.sdk.kotlin.services.applicationinsights.model.ApplicationInfo
import aws.sdk.kotlin.services.applicationinsights.model.DiscoveryType
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct

internal fun deserializeApplicationInfoDocument(deserializer: CborDeserializer): ApplicationInfo {
    val builder = ApplicationInfo.Builder()
    // Descriptors are built afresh on every call; the index each one carries once registered in
    // the object descriptor below is what the loop compares against.
    val accountIdDescriptor = SdkFieldDescriptor(SerialKind.String, CborSerialName("AccountId"))
    val attachMissingPermissionDescriptor = SdkFieldDescriptor(SerialKind.Boolean, CborSerialName("AttachMissingPermission"))
    val autoConfigEnabledDescriptor = SdkFieldDescriptor(SerialKind.Boolean, CborSerialName("AutoConfigEnabled"))
    val cweMonitorEnabledDescriptor = SdkFieldDescriptor(SerialKind.Boolean, CborSerialName("CWEMonitorEnabled"))
    val discoveryTypeDescriptor = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("DiscoveryType"))
    val lifeCycleDescriptor = SdkFieldDescriptor(SerialKind.String, CborSerialName("LifeCycle"))
    val opsCenterEnabledDescriptor = SdkFieldDescriptor(SerialKind.Boolean, CborSerialName("OpsCenterEnabled"))
    val opsItemSnsTopicArnDescriptor = SdkFieldDescriptor(SerialKind.String, CborSerialName("OpsItemSNSTopicArn"))
    val remarksDescriptor = SdkFieldDescriptor(SerialKind.String, CborSerialName("Remarks"))
    val resourceGroupNameDescriptor = SdkFieldDescriptor(SerialKind.String, CborSerialName("ResourceGroupName"))
    val snsNotificationArnDescriptor = SdkFieldDescriptor(SerialKind.String, CborSerialName("SNSNotificationArn"))
    val descriptor = SdkObjectDescriptor.build {
        trait(CborSerialName("ApplicationInfo"))
        field(accountIdDescriptor)
        field(attachMissingPermissionDescriptor)
        field(autoConfigEnabledDescriptor)
        field(cweMonitorEnabledDescriptor)
        field(discoveryTypeDescriptor)
        field(lifeCycleDescriptor)
        field(opsCenterEnabledDescriptor)
        field(opsItemSnsTopicArnDescriptor)
        field(remarksDescriptor)
        field(resourceGroupNameDescriptor)
        field(snsNotificationArnDescriptor)
    }
    // Fields may arrive in any order, so the loop keeps asking for the next known field index
    // until the struct is exhausted.
    deserializer.deserializeStruct(descriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // A field repeated in the payload is assigned again, so its last occurrence wins;
                // a field never seen leaves its builder property untouched.
                accountIdDescriptor.index -> builder.accountId = deserializeString()
                attachMissingPermissionDescriptor.index -> builder.attachMissingPermission = deserializeBoolean()
                autoConfigEnabledDescriptor.index -> builder.autoConfigEnabled = deserializeBoolean()
                cweMonitorEnabledDescriptor.index -> builder.cweMonitorEnabled = deserializeBoolean()
                // DiscoveryType is read as a plain string and then mapped to the enum through
                // DiscoveryType.fromValue.
                discoveryTypeDescriptor.index -> builder.discoveryType = deserializeString().let { DiscoveryType.fromValue(it) }
                lifeCycleDescriptor.index -> builder.lifeCycle = deserializeString()
                opsCenterEnabledDescriptor.index -> builder.opsCenterEnabled = deserializeBoolean()
                opsItemSnsTopicArnDescriptor.index -> builder.opsItemSnsTopicArn = deserializeString()
                remarksDescriptor.index -> builder.remarks = deserializeString()
                resourceGroupNameDescriptor.index -> builder.resourceGroupName = deserializeString()
                snsNotificationArnDescriptor.index -> builder.snsNotificationArn = deserializeString()
                // A null index means no fields remain and is the only exit from the loop; any
                // other unmatched index has its value skipped so the reader stays positioned at
                // the next field.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs only after every field has been read, so it sees the builder's final
    // state just before build.
    builder.correctErrors()
    return builder.build()
}
