/*
 * A screen that hosts the audio-book player popup and forwards the book arguments and lifecycle
 * events to it. launch packs the book id, chapter, offset and source strings as extras. onCreate
 * reads them back and shows the popup after a post to the container. Later intents, activity
 * results, restarts and stops go to the popup's matching methods. coverDialog is null until the
 * posted show has run, so any of those forwards arriving earlier do nothing.
 */
package com.norlavio.reader.bookreader.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.norlavio.reader.bookreader.R;
import com.norlavio.reader.bookreader.databinding.BookreaderAudioBookCoverActivityBinding;
import com.norlavio.reader.bookreader.dialog.AudioBookCoverDialog;

/**
 * The audio-book player screen: holds the player popup ({@link AudioBookCoverDialog}) for the book
 * asked for; closing the popup closes the screen. A chapter of -1 plays from the saved place.
 */
public class AudioBookCoverActivity extends AppCompatActivity {

    /**
     * Extra keys shared by launch, onCreate and onNewIntent, so a change to one use must be made
     * in all three.
     */
    private static final String BOOK_ID = "bookId", CHAPTER = "chapter", OFFSET = "offset", SOURCE = "source",
            FROM_SOURCE = "fromSource", BOOK_AUTHOR = "bookAuthor";
    private AudioBookCoverDialog coverDialog;

    public static void launch(Context context, String bookId, String source, String fromSource, String bookAuthor) {
        // Chapter -1 and offset 0 match the defaults that onCreate and onNewIntent fall back to
        // when an extra is missing.
        launch(context, bookId, -1, 0, source, fromSource, bookAuthor);
    }

    public static void launch(Context context, String bookId, int chapterPos, int offset, String source,
                              String fromSource, String bookAuthor) {
        Intent intent = new Intent(context, AudioBookCoverActivity.class)
                .putExtra(BOOK_ID, bookId).putExtra(CHAPTER, chapterPos).putExtra(OFFSET, offset)
                .putExtra(SOURCE, source).putExtra(FROM_SOURCE, fromSource).putExtra(BOOK_AUTHOR, bookAuthor);
        // A context that is not an activity has no task to start into, so the intent asks for a
        // new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BookreaderAudioBookCoverActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.bookreader_audio_book_cover_activity);
        Intent intent = getIntent();
        // Posted to the container so the popup is shown after onCreate returns and the content
        // view is attached.
        binding.coverContainer.post(() -> coverDialog = AudioBookCoverDialog.show(this, intent.getStringExtra(BOOK_ID),
                intent.getIntExtra(CHAPTER, -1), intent.getIntExtra(OFFSET, 0), intent.getStringExtra(SOURCE),
                intent.getStringExtra(FROM_SOURCE), intent.getStringExtra(BOOK_AUTHOR)));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the popup receives the new extras, because setIntent is not called: getIntent()
        // keeps returning the first intent.
        if (coverDialog != null) {
            coverDialog.onNewIntent(intent.getStringExtra(BOOK_ID), intent.getIntExtra(CHAPTER, -1),
                    intent.getIntExtra(OFFSET, 0), intent.getStringExtra(SOURCE), intent.getStringExtra(FROM_SOURCE),
                    intent.getStringExtra(BOOK_AUTHOR));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passed on so the popup can handle results that arrive at this activity.
        if (coverDialog != null) {
            coverDialog.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (coverDialog != null) {
            coverDialog.onRestart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (coverDialog != null) {
            coverDialog.onStop();
        }
    }

    /**
     * Null until the posted show has run.
     */
    public AudioBookCoverDialog getCoverDialog() {
        return coverDialog;
    }
}
