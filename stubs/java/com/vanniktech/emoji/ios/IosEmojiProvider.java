/** Stand-in for vanniktech Emoji (served only as the android.support 0.6/0.7, without the members this fork opens up): a small set in three categories (faces, hands, hearts and things). */
package com.vanniktech.emoji.ios;

import com.vanniktech.emoji.EmojiProvider;
import com.vanniktech.emoji.emoji.Emoji;
import com.vanniktech.emoji.emoji.EmojiCategory;

public final class IosEmojiProvider implements EmojiProvider {
    private static final String[] SETS = {
            "😀 😃 😄 😁 😆 😅 😂 🤣 😊 😇 🙂 🙃 😉 😌 😍 🥰 😘 😗 😙 😚 😋 😛 😝 😜 🤪 🤨 🧐 🤓 😎 🤩 🥳 😏 "
                    + "😒 😞 😔 😟 😕 🙁 😣 😖 😫 😩 🥺 😢 😭 😤 😠 😡 🤯 😳 🥵 🥶 😱 😨 😰 😥 😓 🤗 🤔 🤭 🤫 😶 "
                    + "😐 😑 😬 🙄 😯 😦 😧 😮 😲 🥱 😴 🤤 😪 😵 🤐 🥴 🤢 🤮 🤧 😷 🤒 🤕",
            "👍 👎 👌 ✌️ 🤞 🤟 🤘 🤙 👈 👉 👆 👇 ☝️ ✋ 🤚 🖐️ 🖖 👋 👏 🙌 👐 🤲 🙏 💪",
            "❤️ 🧡 💛 💚 💙 💜 🖤 🤍 🤎 💔 ❣️ 💕 💞 💓 💗 💖 💘 💝 🌹 🌸 🎁 🎉 🎈 🔥 ⭐ 🌙 ☀️"
    };

    @Override
    public EmojiCategory[] getCategories() {
        EmojiCategory[] categories = new EmojiCategory[SETS.length];
        for (int i = 0; i < SETS.length; i++) {
            String[] parts = SETS[i].split(" ");
            final Emoji[] emojis = new Emoji[parts.length];
            for (int j = 0; j < parts.length; j++) emojis[j] = new Emoji(parts[j]);
            categories[i] = () -> emojis;
        }
        return categories;
    }
}
