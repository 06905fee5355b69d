/*
 * Base interface for any context that can report a receiver type.
 */
package typecontext;

import types.TypeRef;

public interface ReceiverContext {
    TypeRef getReceiverType();
}
