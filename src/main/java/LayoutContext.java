/**
 * What a ComponentFactory is told of the list it builds a row for. No screen of the app builds
 * lists, so it carries nothing yet.
 */
public final class LayoutContext {
}
