package lib.mvp;

/**
 * Marker of the presenters that the screens hold.
 */
public interface IPresenter {
}
