package app.listener;

/**
 * <p>The screen that hosts the city list; ActionClickListener hands it the picked city.</p>
 */
public interface CityListHost {
}
