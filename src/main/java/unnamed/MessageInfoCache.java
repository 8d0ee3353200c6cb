/*
 * Caches one MessageInfo per message class in a process-wide singleton. On a miss, a lookup builds
 * the entry from the class's default instance and stores it with putIfAbsent, so concurrent
 * callers may each build one but all end up with the stored entry.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class MessageInfoCache {
    public static final MessageInfoCache INSTANCE = new MessageInfoCache();
    public final ConcurrentHashMap cache = new ConcurrentHashMap();

    public final MessageInfo getMessageInfo(Class cls) {
        ConcurrentHashMap concurrentHashMap = this.cache;
        Object cached = concurrentHashMap.get(cls);
        if (cached != null) {
            return (MessageInfo) cached;
        }
        int i = ProtoConfig.VERSION;
        // Only LiteMessage subclasses are supported; the return after the error call runs only if
        // that call returns.
        if (!LiteMessage.class.isAssignableFrom(cls)) {
            MultiTaskHandler.throwIllegalArgument("Unsupported message type: ".concat(cls.getName()));
            return null;
        }
        RawMessageInfo rawMessageInfo;
        try {
            rawMessageInfo = (RawMessageInfo) LiteMessage.getDefaultInstance(cls.asSubclass(LiteMessage.class)).invokeMethod(3);
        } catch (Exception e) {
            ResultFolderHandler.throwWrapped("Unable to get message info for ".concat(cls.getName()), e);
            return null;
        }
        MessageInfo messageInfo;
        if ((rawMessageInfo.flags & 2) == 2) {
            messageInfo = new StructuralMessageInfo(rawMessageInfo.fieldInfo);
        } else {
            // Syntax 2 gives 2-1 = 1, so null is passed; syntax 1 gives 0 and passes
            // SharedConstants.sharedValue.
            messageInfo = MessageInfoFactory.create(rawMessageInfo, rawMessageInfo.getSyntax() - 1 != 1 ? SharedConstants.sharedValue : null);
        }
        // Another thread may have cached an entry first
        MessageInfo existing = (MessageInfo) concurrentHashMap.putIfAbsent(cls, messageInfo);
        if (existing != null) {
            return existing;
        }
        return messageInfo;
    }
}
