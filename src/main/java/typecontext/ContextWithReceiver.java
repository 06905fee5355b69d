/*
 * A receiver context that also supplies a default receiver type.
 */
package typecontext;

import types.TypeRef;

public interface ContextWithReceiver extends ReceiverContext {
    TypeRef getDefaultReceiverType();
}
