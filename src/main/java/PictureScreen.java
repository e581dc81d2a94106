/**
 * A captioned TextScreen that then appends /picture.jpg, loaded without caching; if the load
 * fails, the image is not loaded.
 */
public final class PictureScreen extends TextScreen {
    PictureScreen(QMidlet midlet) {
        super(midlet, "Picture Rep.",
              "A picture says more than words: this one shows two people " +
              "holding hands, close and at ease with each other.");
        append(new Container(ImageLoader.load("/picture.jpg", false)));
    }
}
