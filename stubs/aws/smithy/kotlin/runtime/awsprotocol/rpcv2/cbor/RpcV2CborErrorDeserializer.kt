// Stand-in for the runtime package the project imports (our own code, not the maker's runtime).
package aws.smithy.kotlin.runtime.awsprotocol.rpcv2.cbor

import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct

/** Reads the code and message of an rpcv2Cbor error body; throws when the body is not a CBOR map. */
public object RpcV2CborErrorDeserializer {
    public fun deserialize(payload: ByteArray?): ErrorDetails {
        if (payload == null) throw DeserializationException("The error reply has no body")
        val typeDescriptor = SdkFieldDescriptor(SerialKind.String, CborSerialName("__type"))
        val messageDescriptor = SdkFieldDescriptor(SerialKind.String, CborSerialName("message"))
        val capitalMessageDescriptor = SdkFieldDescriptor(SerialKind.String, CborSerialName("Message"))
        val descriptor = SdkObjectDescriptor.build {
            field(typeDescriptor)
            field(messageDescriptor)
            field(capitalMessageDescriptor)
        }
        var code: String? = null
        var message: String? = null
        CborDeserializer(payload).deserializeStruct(descriptor) {
            loop@while (true) {
                when (findNextFieldIndex()) {
                    // A namespaced type such as "ns#Name:uri" names the error by "Name".
                    typeDescriptor.index -> code = deserializeString().substringAfter('#').substringBefore(':')
                    messageDescriptor.index, capitalMessageDescriptor.index -> message = deserializeString()
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }
        return ErrorDetails(code, message)
    }
}
