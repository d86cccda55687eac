/*
 * A named set of handlers, one field per handler type, which package code assigns directly. Only
 * the name is fixed by the constructor; every other field starts null until it is set.
 */
package app.dnd;

/** A named set of handlers that graph elements use. */
final class HandlerProfile {

    final String name;
    MovePolicy movePolicy;
    ResizePolicy resizePolicy;
    LabelPolicy labelPolicy;
    PortPolicy portPolicy;
    HotSpotPolicy hotSpotPolicy;
    PathCalculator pathCalculator;
    SelectionPolicy selectionPolicy;
    ClipPolicy clipPolicy;
    HitTestPolicy hitTestPolicy;
    RenderPolicy renderPolicy;
    BendHandler bendHandler;
    SnapPolicy snapPolicy;
    ConnectionPolicy connectionPolicy;
    ProfileListener profileListener;
    TooltipPolicy tooltipPolicy;
    EditPolicy editPolicy;

    HandlerProfile(final String name) {
        this.name = name;
    }
}
