/*
 * Protobuf-lite style message holding a list of events, a name, a timestamp, a duration and flags,
 * with presence bits for the scalar fields. The static mutators change an instance directly. The
 * nested Builder calls them on its working instance, first running copyOnWrite if that instance
 * was already built. The events list starts as the shared empty list and is replaced by a mutable
 * copy on the first change. dynamicMethod answers the framework's requests for instances,
 * builders, schema info and the parser.
 */
package app.core;

import java.util.Collections;
import java.util.List;

public final  class RepeatedEventMessage
    extends GeneratedMessage<RepeatedEventMessage, RepeatedEventMessage.Builder>
    implements MessageOrBuilder {
  private static volatile Parser<RepeatedEventMessage> PARSER;
  private static final RepeatedEventMessage DEFAULT_INSTANCE = new RepeatedEventMessage();
  /**
   * Presence bits are 1 for name, 2 for timestamp, 4 for duration and 8 for flags, so after
   * setTimestamp and setDuration the value is 6.
   */
  private int bitField0_;
  private long timestamp_;
  private long duration_;
  private int flags_;

  private ProtobufList<EventMessage> events_;

  private String name_;

  static {
    GeneratedMessage.registerDefaultInstance(RepeatedEventMessage.class, DEFAULT_INSTANCE);
  }

  public RepeatedEventMessage() {
    // New instances share one immutable empty list until an edit copies it.
    events_ = (ProtobufList<EventMessage>) (ProtobufList) ProtobufArrayList.EMPTY;
    name_ = "";
  }

  public static void addEvents(RepeatedEventMessage repeatedEventMessage,
                                EventMessage obj) {
    repeatedEventMessage.ensureEventsIsMutable();
    repeatedEventMessage.events_.add(obj);
  }

  public static void addAllEvents(RepeatedEventMessage repeatedEventMessage,
                                   Iterable values) {
    repeatedEventMessage.ensureEventsIsMutable();
    AbstractMessage.addAll(values, repeatedEventMessage.events_);
  }

  public static void setName(RepeatedEventMessage eventMessage, String name) {
    // Throws NullPointerException for a null name before any field or bit changes.
    name.getClass();
    eventMessage.bitField0_ |= 1;
    eventMessage.name_ = name;
  }

  public static void setDuration(long duration, RepeatedEventMessage eventMessage) {
    eventMessage.bitField0_ |= 4;
    eventMessage.duration_ = duration;
  }

  public static RepeatedEventMessage.Builder newBuilder() {
    return (RepeatedEventMessage.Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static RepeatedEventMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static void removeEvents(int index, RepeatedEventMessage repeatedEventMessage) {
    repeatedEventMessage.ensureEventsIsMutable();
    repeatedEventMessage.events_.remove(index);
  }

  public static void setTimestamp(long timestamp, RepeatedEventMessage eventMessage) {
    eventMessage.bitField0_ |= 2;
    eventMessage.timestamp_ = timestamp;
  }

  /**
   * Returns to the shared empty list without copying, so the next add makes a fresh mutable copy.
   */
  public static void clearEvents(RepeatedEventMessage instance) {
    instance.events_ = (ProtobufList<EventMessage>) (ProtobufList) ProtobufArrayList.EMPTY;
  }

  public static void setEvents(RepeatedEventMessage repeatedEventMessage,
                                int index, EventMessage value) {
    repeatedEventMessage.ensureEventsIsMutable();
    repeatedEventMessage.events_.set(index, value);
  }

  public final int getEventsCount() {
    return events_.size();
  }

  public final String getName() {
    return name_;
  }

  /**
   * Presence comes from the bit, not the value: after setTimestamp(0), hasTimestamp is true.
   */
  public final boolean hasTimestamp() {
    return ((bitField0_ & 0x00000002) != 0);
  }

  public final long getTimestamp() {
    return timestamp_;
  }

  public final boolean hasDuration() {
    return ((bitField0_ & 0x00000004) != 0);
  }

  public final long getDuration() {
    return duration_;
  }

  public final boolean hasFlags() {
    return ((bitField0_ & 0x00000008) != 0);
  }

  public final int getFlags() {
    return flags_;
  }

  /**
   * Copies only when the current list is not modifiable; later calls find the copy and do nothing.
   */
  public final void ensureEventsIsMutable() {
    ProtobufList<EventMessage> tmp = events_;
    if (!tmp.isModifiable()) {
      events_ =
          GeneratedMessage.mutableCopy(tmp);
    }
  }

  @Override
  public final Object dynamicMethod(int method) {
    // Method numbers are 1-based indexes into MethodSwitchMap.VALUES; a mapped value outside 1 to
    // 7 throws UnsupportedOperationException.
    switch (MethodSwitchMap.VALUES[method - 1]) {
      case 1: {
        return new RepeatedEventMessage();
      }
      case 2: {
        return new RepeatedEventMessage.Builder();
      }
      case 3: {
        Object[] objects = {"", "", EventMessage.class, "", "", "", ""};
        RepeatedEventMessage defaultInstance = DEFAULT_INSTANCE;
        return new RawMessageInfo(defaultInstance,
            "",
            objects);
      }
      case 4: {
        return DEFAULT_INSTANCE;
      }
      case 5: {
        // Double-checked locking on the volatile PARSER: the recheck under the class lock ensures
        // only one parser is ever published.
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (RepeatedEventMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessage.DefaultInstanceBasedParser<>();
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case 6: {
        return (byte) 1;
      }
      case 7: {
        return null;
      }
      default: {
        throw new UnsupportedOperationException();
      }
    }
  }

  public final EventMessage getEvents(int index) {
    return events_.get(index);
  }

  public final List<EventMessage> getEventsList() {
    return events_;
  }

  /**
   * Once built, the next edit runs copyOnWrite and clears isBuilt, so later edits skip the copy.
   */
  public static final class Builder extends
      GeneratedMessage.Builder<RepeatedEventMessage, RepeatedEventMessage.Builder> implements
          MessageOrBuilder {
    public Builder() {
      super(RepeatedEventMessage.getDefaultInstance());
    }

    public final List<EventMessage> getEventsList() {
      // Read-only view: callers cannot change the events through it.
      return Collections.unmodifiableList(instance.getEventsList());
    }

    public final void setEvents(int index, EventMessage value) {
      if (isBuilt) {
        copyOnWrite();
        isBuilt = false;
      }
      RepeatedEventMessage.setEvents(instance, index, value);
    }

    public final void addEvents(EventMessage.Builder builderForValue) {
      if (isBuilt) {
        copyOnWrite();
        isBuilt = false;
      }
      // The event builder is built here, so the list stores a finished EventMessage.
      RepeatedEventMessage.addEvents(instance, (EventMessage) builderForValue.build());
    }

    public final void removeEvents(int index) {
      if (isBuilt) {
        copyOnWrite();
        isBuilt = false;
      }
      RepeatedEventMessage.removeEvents(index, instance);
    }

    public final String getName() {
      return instance.getName();
    }

    public final long getTimestamp() {
      return instance.getTimestamp();
    }

    public final long getDuration() {
      return instance.getDuration();
    }
  }
}
