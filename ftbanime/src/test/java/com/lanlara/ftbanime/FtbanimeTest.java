/*
 * Draws go into a graphics object that records each call in its drawn list, and each drawing test
 * compares that list with expected texture records at the end. Timing cases sleep past one frame
 * step and then force the frame counter by reflection, so a wrap shows without waiting out every
 * frame. All tests share one config file and the static flag, so each test sets the flag it needs
 * or compares against the value it found.
 */
package com.lanlara.ftbanime;

import static dev.ftb.mods.ftblibrary.ui.input.MouseButton.LEFT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.lanlara.ftbanime.client.AnimeButton;
import com.lanlara.ftbanime.client.FtbanimeClient;
import com.lanlara.ftbanime.config.ClientConfig;

import dev.ftb.mods.ftblibrary.ui.ContextMenuItem;
import dev.ftb.mods.ftblibrary.ui.Theme;
import dev.ftb.mods.ftblibrary.ui.WidgetType;
import dev.ftb.mods.ftbquests.client.gui.FTBQuestsTheme;
import dev.ftb.mods.ftbquests.client.gui.quests.OtherButtonsPanelBottom;
import dev.ftb.mods.ftbquests.client.gui.quests.QuestKeyReferenceScreen;
import dev.ftb.mods.ftbquests.client.gui.quests.ViewQuestPanel;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.impl.Launch;
import net.minecraft.class_332;
import net.minecraft.class_332.Drawn;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FtbanimeTest {
    static final String GUI = "ftblibrary:textures/gui/";
    static final Theme THEME = new Theme();
    static Path file;

    @BeforeAll
    static void start() {
        Launch.launch();
        file = FabricLoader.getInstance().getConfigDir().resolve("ftbanime-client.toml");
    }

    static boolean flag() {
        return ClientConfig.OPEN_QUEST_SCREEN_ANIME.get();
    }

    static void flag(boolean on) {
        ClientConfig.OPEN_QUEST_SCREEN_ANIME.set(on);
    }

    /** The flag is what the file says. */
    static void assertSaved(boolean on) throws Exception {
        // Only the exact true line is looked for, so false passes whenever that line is absent.
        assertEquals(on, flag());
        assertEquals(on, Files.readString(file).contains("openQuestScreenAnime = true"));
    }

    static void set(Object target, String field, Object value) throws Exception {
        // Finds only fields declared by the object's own runtime class, which include fields a
        // mixin merged into it; an inherited or missing name throws NoSuchFieldException.
        Field f = target.getClass().getDeclaredField(field);
        f.setAccessible(true);
        f.set(target, value);
    }

    static Drawn squares(int frame) {
        return new Drawn(GUI + "background_squares/background_squares_" + frame + ".png", 1, 2, 30, 40, 0xDCFFFFFF, null, 0);
    }

    static Drawn menu(int frame) {
        return new Drawn(GUI + "context_menu/context_menu_" + frame + ".png", 1, 2, 30, 40, -1, 0x1B1D1E, 1);
    }

    static Drawn view(int frame) {
        return new Drawn(GUI + "quest_view_background/quest_view_background_" + frame + ".png", 10, 20, 100, 80, -1, 0x1B1D1E, 1);
    }

    @Test
    void clientStartWritesDefaultThenReadsTheFile() throws Exception {
        // With the file gone and the flag forced false, the expected true can only come from the
        // default the entrypoint writes.
        Files.deleteIfExists(file);
        flag(false);
        new FtbanimeClient().onInitializeClient();
        assertSaved(true);
        // Now the file says false while memory says true, so the expected false shows the
        // entrypoint loads the file over the in-memory value.
        Files.writeString(file, "openQuestScreenAnime = false\n");
        flag(true);
        new FtbanimeClient().onInitializeClient();
        assertSaved(false);
    }

    @Test
    void tabButtonOnBottomPanelTogglesAndSaves() throws Exception {
        OtherButtonsPanelBottom panel = new OtherButtonsPanelBottom();
        panel.addWidgets();
        // Index 1 because the mixin appends the button after addWidgets has put the settings
        // button at index 0.
        AnimeButton button = assertInstanceOf(AnimeButton.class, panel.widgets.get(1));
        boolean before = flag();
        button.onClicked(LEFT);
        assertEquals(1, button.clickSounds);
        assertSaved(!before);
        button.onClicked(LEFT);
        assertSaved(before);
    }

    @Test
    void settingsMenuEntryComesFirstAndToggles() throws Exception {
        OtherButtonsPanelBottom panel = new OtherButtonsPanelBottom();
        panel.addWidgets();
        OtherButtonsPanelBottom.EditSettingsButton button = (OtherButtonsPanelBottom.EditSettingsButton) panel.widgets.get(0);
        button.onClicked(LEFT);
        assertEquals(2, button.openedMenu.size());
        ContextMenuItem item = button.openedMenu.get(0);
        assertEquals("ftbquestsanime.openanime", item.title().getString());
        assertEquals(Ftbanime.FUFU_ICON.get(), item.icon());
        boolean before = flag();
        item.onClicked(LEFT);
        assertSaved(!before);
    }

    @Test
    void themeAnimatesOneFrameAt50MsAndWraps() throws Exception {
        flag(true);
        FTBQuestsTheme theme = new FTBQuestsTheme();
        class_332 g = new class_332();
        // Two draws with no time between them both give frame 0.
        theme.drawGui(g, 1, 2, 30, 40, WidgetType.NORMAL);
        theme.drawGui(g, 1, 2, 30, 40, WidgetType.NORMAL);
        Thread.sleep(120);
        // 120 ms is more than two 50 ms steps, yet this draw shows frame 1: a draw moves at most
        // one frame, and the drawGui straight after stays on frame 1.
        theme.drawContextMenuBackground(g, 1, 2, 30, 40);
        theme.drawGui(g, 1, 2, 30, 40, WidgetType.NORMAL);
        set(theme, "currentFrame", 119);
        // With the counter forced to 119 and one step elapsed, the next frame is 0.
        Thread.sleep(55);
        theme.drawContextMenuBackground(g, 1, 2, 30, 40);
        flag(false);
        theme.drawGui(g, 1, 2, 30, 40, WidgetType.NORMAL);
        theme.drawContextMenuBackground(g, 1, 2, 30, 40);
        assertEquals(List.of(squares(0), squares(0), menu(1), squares(1), menu(0),
                new Drawn("ftbquests:textures/gui/widget.png", 1, 2, 30, 40, -1, null, 0),
                new Drawn("ftbquests:textures/gui/context_menu.png", 1, 2, 30, 40, -1, null, 0)), g.drawn);
    }

    @Test
    void keyReferenceScreenAnimatesSquares() throws Exception {
        flag(true);
        QuestKeyReferenceScreen screen = new QuestKeyReferenceScreen();
        class_332 g = new class_332();
        screen.drawTextBackground(g, THEME, 1, 2, 30, 40);
        // 55 ms is just over one step, so the second draw moves the squares from frame 0 to 1.
        Thread.sleep(55);
        screen.drawTextBackground(g, THEME, 1, 2, 30, 40);
        flag(false);
        screen.drawTextBackground(g, THEME, 1, 2, 30, 40);
        assertEquals(List.of(squares(0), squares(1),
                new Drawn("ftbquests:textures/gui/text_background.png", 1, 2, 30, 40, -1, null, 0)), g.drawn);
    }

    @Test
    void questViewDrawsFrameIconAndBorderLine() throws Exception {
        flag(true);
        ViewQuestPanel panel = new ViewQuestPanel();
        class_332 g = new class_332();
        // Drawn before addWidgets, so only the background frame appears.
        panel.drawBackground(g, THEME, 10, 20, 100, 80);
        panel.addWidgets();
        // The icon's size follows the first widget's height, 9 giving an 11 square and 20 giving
        // 16; the border line takes the second widget's posY, 50, and runs from x + 1 with width w
        // - 2, so 11 and 98 here.
        panel.widgets.get(0).height = 9;
        panel.widgets.get(1).posY = 50;
        panel.drawBackground(g, THEME, 10, 20, 100, 80);
        panel.widgets.get(0).height = 20;
        set(panel, "currentFrame", 19);
        // The frame after 19 is 0 again, as the third expected view(0) shows.
        Thread.sleep(55);
        panel.drawBackground(g, THEME, 10, 20, 100, 80);
        set(panel, "panelContent", null);
        // Without panel content only the background is drawn, with no icon or line.
        panel.drawBackground(g, THEME, 10, 20, 100, 80);
        Drawn line = new Drawn("quest_view_border", 11, 50, 98, 1, -1, null, 0);
        assertEquals(List.of(view(0),
                view(0), new Drawn(GUI + "icon_texture.png", 14, 24, 11, 11, -1, null, 0), line,
                view(0), new Drawn(GUI + "icon_texture.png", 14, 24, 16, 16, -1, null, 0), line,
                view(0)), g.drawn);
    }
}
