/**
 * Hands out a new DefaultPeer graphics peer on every createPeer call.
 */
public final class PeerFactory {
    private static PeerFactory instance = new PeerFactory();
    
    protected PeerFactory() {
    }
    
    public static GraphicsPeer createPeer() {
       return new DefaultPeer();
    }
}
