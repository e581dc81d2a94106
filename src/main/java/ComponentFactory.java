/**
 * Builds per-row components from data and selection, plus a default one.
 */
public interface ComponentFactory{
    public Component createComponent(LayoutContext layoutContext, Object data, int rowIndex, boolean isSelected);
    public Component defaultComponent();    
}
