/*
 * Handles taps on a verse row's share and play buttons. Each listener is bound to one adapter row
 * and a mode, and looks the verse up in the adapter's items at tap time. It then either hands the
 * verse text to a share chooser or streams its recitation. The static player is shared by every
 * listener, so starting one recitation releases the one before it.
 */
package app.ui.adapter;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import java.io.IOException;
import java.util.Locale;

import app.models.QuranVerse;

/**
 * Verse row buttons: mode 0 shares the verse's text, mode 1 plays its recitation.
 */
public final class ItemClickListener implements View.OnClickListener
{
    /**
     * The recitation playing now; a new one stops it.
     */
    public static MediaPlayer player;

    public final int mode;
    /**
     * This index is read only when the row is clicked, so adapter.items must still hold this verse
     * at that position.
     */
    public final int position;
    public final DuaAdapter adapter;

    public ItemClickListener(DuaAdapter adapter, int pos, int mode)
    {
        this.mode = mode;
        this.adapter = adapter;
        this.position = pos;
    }

    /**
     * The recitation of one verse: sura and aya as three digits each, e.g. 001007.mp3 for 1:7.
     */
    private static String audioUrl(QuranVerse verse)
    {
        // %03d pads each number to three digits, so sura 2, aya 255 gives 002255.mp3.
        // Integer.parseInt throws NumberFormatException on text that is not a number.
        return String.format(Locale.US, "https://everyayah.com/data/Alafasy_128kbps/%03d%03d.mp3", Integer.parseInt(verse.getSura()), Integer.parseInt(verse.getAya()));
    }

    public void onClick(View v)
    {
        QuranVerse verse = (QuranVerse) adapter.items.get(position);
        switch (mode)
        {
            case 0:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, verse.getSlok());
                adapter.context.startActivity(Intent.createChooser(intent, "Share"));
                break;

            // Any mode other than 0 plays the verse.
            default:
                // Releasing the old player stops its playback and frees it before the static field
                // is overwritten.
                if (player != null) {
                    player.release();
                }
                player = new MediaPlayer();
                try {
                    player.setDataSource(audioUrl(verse));
                    // prepareAsync returns at once and buffers the stream in the background;
                    // playback begins in the prepared callback. An IOException from setDataSource
                    // is only logged.
                    player.setOnPreparedListener(MediaPlayer::start);
                    player.prepareAsync();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
