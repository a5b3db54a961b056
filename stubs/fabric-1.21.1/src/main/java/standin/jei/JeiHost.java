// Stand-in for the JEI runtime (JEI 19, Minecraft 1.21.1): it loads JEI plugins and lays out their recipes, written for running this project here.
package standin.jei;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableBuilder;
import mezz.jei.api.gui.drawable.IDrawableStatic;
import mezz.jei.api.gui.ingredient.IRecipeSlotRichTooltipCallback;
import mezz.jei.api.gui.ingredient.IRecipeSlotView;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;

/**
 * JEI's part, done plainly. It takes the plugins (the loader's "jei_mod_plugin" entrypoints), calls
 * their registration methods (categories, recipes, catalysts) and keeps what they registered. A
 * recipe is laid out by calling its category's setRecipe, which records the slots; draw calls the
 * category's draw on a recording DrawContext; a slot's tooltip runs its rich tooltip callbacks.
 */
public final class JeiHost {
    private final List<IModPlugin> plugins;
    private final Map<RecipeType<?>, IRecipeCategory<?>> categories = new LinkedHashMap<>();
    private final Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();
    private final Map<RecipeType<?>, List<class_1799>> catalysts = new LinkedHashMap<>();
    private final IGuiHelper guiHelper = new GuiHelper();
    private final IJeiHelpers helpers = () -> guiHelper;

    /** JEI starting on the client: the plugins are the loader's "jei_mod_plugin" entrypoints. */
    public static JeiHost load() {
        return new JeiHost(FabricLoader.getInstance().getEntrypoints("jei_mod_plugin", IModPlugin.class));
    }

    /** Runs the plugins' registration, in JEI's order: categories, recipes, catalysts. */
    public JeiHost(List<? extends IModPlugin> plugins) {
        this.plugins = List.copyOf(plugins);
        IRecipeCategoryRegistration categoryRegistration = new IRecipeCategoryRegistration() {
            @Override
            public void addRecipeCategories(IRecipeCategory<?>... recipeCategories) {
                for (IRecipeCategory<?> category : recipeCategories) {
                    if (categories.containsKey(category.getRecipeType())) {
                        throw new IllegalStateException("Recipe category registered twice: " + category.getRecipeType());
                    }
                    categories.put(category.getRecipeType(), category);
                }
            }

            @Override
            public IJeiHelpers getJeiHelpers() {
                return helpers;
            }
        };
        IRecipeRegistration recipeRegistration = new IRecipeRegistration() {
            @Override
            public <T> void addRecipes(RecipeType<T> recipeType, List<T> list) {
                if (!categories.containsKey(recipeType)) {
                    throw new IllegalStateException("No recipe category for " + recipeType);
                }
                recipes.computeIfAbsent(recipeType, t -> new ArrayList<>()).addAll(list);
            }

            @Override
            public IJeiHelpers getJeiHelpers() {
                return helpers;
            }
        };
        IRecipeCatalystRegistration catalystRegistration = (ingredient, recipeTypes) -> {
            for (RecipeType<?> type : recipeTypes) {
                if (!categories.containsKey(type)) throw new IllegalStateException("No recipe category for " + type);
                catalysts.computeIfAbsent(type, t -> new ArrayList<>()).add(ingredient.method_7972());
            }
        };
        // Only these three registration hooks run here, each stage going through the plugins in
        // list order; JEI also calls a plugin's other hooks, such as item subtypes, ingredients,
        // GUI handlers, recipe transfer and onRuntimeAvailable, which this stub never calls.
        for (IModPlugin plugin : this.plugins) plugin.registerCategories(categoryRegistration);
        for (IModPlugin plugin : this.plugins) plugin.registerRecipes(recipeRegistration);
        for (IModPlugin plugin : this.plugins) plugin.registerRecipeCatalysts(catalystRegistration);
    }

    public List<IModPlugin> getPlugins() {
        return plugins;
    }

    public List<IRecipeCategory<?>> getCategories() {
        return List.copyOf(categories.values());
    }

    @SuppressWarnings("unchecked")
    public <T> IRecipeCategory<T> getCategory(RecipeType<T> type) {
        IRecipeCategory<T> category = (IRecipeCategory<T>) categories.get(type);
        if (category == null) throw new IllegalArgumentException("No recipe category for " + type);
        return category;
    }

    /** The recipe type of the category with this id, if one is registered. */
    public Optional<RecipeType<?>> getRecipeType(class_2960 uid) {
        return categories.keySet().stream().filter(t -> t.getUid().equals(uid)).findFirst();
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getRecipes(RecipeType<T> type) {
        return (List<T>) Collections.unmodifiableList(recipes.getOrDefault(type, List.of()));
    }

    public List<class_1799> getCatalysts(RecipeType<?> type) {
        return Collections.unmodifiableList(catalysts.getOrDefault(type, List.of()));
    }

    /** Lays out one recipe: the slots its category's setRecipe adds. */
    public <T> Layout layOut(RecipeType<T> type, T recipe) {
        Layout layout = new Layout();
        // The focus group is always empty here, so a category never sees a focus, unlike JEI,
        // which passes the focuses of the current lookup.
        getCategory(type).setRecipe(layout, recipe, IFocusGroup.EMPTY);
        return layout;
    }

    /**
     * Draws a laid-out recipe as JEI does: each slot's displayed ingredient, then the category's own
     * drawing with the mouse at (mouseX, mouseY) relative to the category's corner. Returns the
     * recording context.
     */
    public <T> class_332 draw(RecipeType<T> type, T recipe, Layout layout, double mouseX, double mouseY) {
        IRecipeCategory<T> category = getCategory(type);
        class_332 graphics = new class_332(category.getWidth(), category.getHeight());
        category.draw(recipe, layout, graphics, mouseX, mouseY);
        for (Slot slot : layout.slots) {
            slot.getDisplayedItemStack().ifPresent(stack -> graphics.method_51427(stack, slot.x, slot.y));
        }
        return graphics;
    }

    /** The laid-out slots of one recipe (JEI's recipe layout). */
    public static final class Layout implements IRecipeLayoutBuilder, IRecipeSlotsView {
        private final List<Slot> slots = new ArrayList<>();

        @Override
        public IRecipeSlotBuilder addSlot(RecipeIngredientRole role, int x, int y) {
            Slot slot = new Slot(role, x, y);
            slots.add(slot);
            return slot;
        }

        @Override
        public List<IRecipeSlotView> getSlotViews() {
            return List.copyOf(slots);
        }

        public List<Slot> getSlots() {
            return Collections.unmodifiableList(slots);
        }

        public List<Slot> getSlots(RecipeIngredientRole role) {
            return slots.stream().filter(s -> s.role == role).toList();
        }
    }

    /** One laid-out slot: role, position, ingredients (one displayed at a time) and tooltip callbacks. */
    public static final class Slot implements IRecipeSlotBuilder, IRecipeSlotView {
        private final RecipeIngredientRole role;
        private final int x;
        private final int y;
        private final List<Object> ingredients = new ArrayList<>();
        private final List<IRecipeSlotRichTooltipCallback> tooltipCallbacks = new ArrayList<>();
        /**
         * Starts at 0 and changes only through setDisplayedIndex, so the first ingredient stays
         * shown until a caller picks another; JEI moves through a slot's ingredients on its own,
         * over time.
         */
        private int displayedIndex;

        Slot(RecipeIngredientRole role, int x, int y) {
            this.role = role;
            this.x = x;
            this.y = y;
        }

        @Override
        public IRecipeSlotBuilder addIngredients(class_1856 ingredient) {
            for (class_1799 stack : ingredient.method_8105()) ingredients.add(stack.method_7972());
            return this;
        }

        @Override
        public IRecipeSlotBuilder addItemStacks(List<class_1799> stacks) {
            for (class_1799 stack : stacks) ingredients.add(stack.method_7972());
            return this;
        }

        @Override
        public IRecipeSlotBuilder addItemStack(class_1799 stack) {
            ingredients.add(stack.method_7972());
            return this;
        }

        @Override
        public IRecipeSlotBuilder addRichTooltipCallback(IRecipeSlotRichTooltipCallback callback) {
            tooltipCallbacks.add(callback);
            return this;
        }

        @Override
        public RecipeIngredientRole getRole() {
            return role;
        }

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }

        @Override
        public List<?> getAllIngredients() {
            return Collections.unmodifiableList(ingredients);
        }

        /** The item stacks among the ingredients. */
        public List<class_1799> getItemStacks() {
            return ingredients.stream().filter(i -> i instanceof class_1799).map(i -> (class_1799) i).toList();
        }

        /** Which ingredient is shown (JEI cycles through them over time). */
        public void setDisplayedIndex(int index) {
            this.displayedIndex = index;
        }

        @Override
        public Optional<class_1799> getDisplayedItemStack() {
            if (displayedIndex < 0 || displayedIndex >= ingredients.size()) return Optional.empty();
            return ingredients.get(displayedIndex) instanceof class_1799 stack ? Optional.of(stack) : Optional.empty();
        }

        /** The extra tooltip lines the callbacks add for the displayed ingredient. */
        public List<class_2561> getTooltip() {
            List<class_2561> lines = new ArrayList<>();
            for (IRecipeSlotRichTooltipCallback callback : tooltipCallbacks) callback.onRichTooltip(this, lines::add);
            return lines;
        }

        @Override
        public String toString() {
            return role + "@(" + x + "," + y + ")" + ingredients;
        }
    }

    /** Drawables over texture areas and ingredients; drawing goes to the recording DrawContext. */
    private static final class GuiHelper implements IGuiHelper {
        @Override
        public IDrawableBuilder drawableBuilder(class_2960 texture, int u, int v, int width, int height) {
            int[] textureSize = {256, 256};
            return new IDrawableBuilder() {
                @Override
                public IDrawableBuilder setTextureSize(int w, int h) {
                    textureSize[0] = w;
                    textureSize[1] = h;
                    return this;
                }

                @Override
                public IDrawableStatic build() {
                    int textureWidth = textureSize[0];
                    int textureHeight = textureSize[1];
                    return new IDrawableStatic() {
                        @Override
                        public int getWidth() {
                            return width;
                        }

                        @Override
                        public int getHeight() {
                            return height;
                        }

                        @Override
                        public void draw(class_332 graphics, int xOffset, int yOffset) {
                            graphics.method_25290(texture, xOffset, yOffset, u, v, width, height, textureWidth, textureHeight);
                        }

                        @Override
                        public String toString() {
                            return "Drawable[" + texture + " " + Arrays.asList(u, v, width, height) + "]";
                        }
                    };
                }
            };
        }

        @Override
        public <V> IDrawable createDrawableIngredient(IIngredientType<V> type, V ingredient) {
            return new IDrawable() {
                @Override
                public int getWidth() {
                    return 16;
                }

                @Override
                public int getHeight() {
                    return 16;
                }

                @Override
                public void draw(class_332 graphics, int xOffset, int yOffset) {
                    // Only item stacks are drawn; an ingredient of any other type draws nothing in
                    // this stub, whereas JEI renders it through the ingredient renderer for its
                    // type.
                    if (ingredient instanceof class_1799 stack) graphics.method_51427(stack, xOffset, yOffset);
                }

                @Override
                public String toString() {
                    return "IngredientDrawable[" + ingredient + "]";
                }
            };
        }
    }
}
