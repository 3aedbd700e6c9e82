package app.util;

import java.util.Arrays;

public abstract class AxisScale {
    /**
     * 将一个整数向上取整到最近的十位数
     * @param value 需要取整的数值
     * @return 取整后的值
     * @example
     *  System.out.println(roundUp(2));   // 输出: 10
     *  System.out.println(roundUp(27));  // 输出: 30
     *  System.out.println(roundUp(35));  // 输出: 40
     *  System.out.println(roundUp(63));  // 输出: 70
     *  System.out.println(roundUp(99));  // 输出: 100
     *  System.out.println(roundUp(100)); // 输出: 100
     *  System.out.println(roundUp(110)); // 输出: 110
     *  System.out.println(roundUp(111)); // 输出: 120
     */
    public static int roundUp(int value) {
        // 向上取整到最近的十位数
        return ((value + 9) / 10) * 10;
    }

    /**
     * 计算合适的数据坐标轴候选步长
     * @param max 最大值
     * @param fixedTicks 刻度数量
     * @return 候选步长数组
     */
    public static int[] niceSteps(int max, int fixedTicks) {
        // Ten slots is more than the at most eight candidates added below.
        int[] steps = new int[10];
        // Example: max 70 with 5 ticks gives an ideal step of 17.5.
        double avgStep = (double) max / (fixedTicks - 1);

        // 预设步长 (基于最大值的量级)
        int base = (int) Math.pow(10, Math.floor(Math.log10(max)));

        // 添加基于10的幂次的步长
        int index = 0;
        int[] multipliers = {5, 2, 1};
        for (int m : multipliers) {
            int step = base * m;
            // Steps below 10 are skipped here. The base / 10 candidate can still add one, such as
            // 1 when max is 70.
            if (step <= max && step >= 10) {
                steps[index++] = step;
            }
        }

        // 量级的一半
        if (base >= 100) {
            steps[index++] = base / 2;
        }

        // 量级的五分之一
        if (base >= 100) {
            steps[index++] = base / 5;
        }

        // 量级的十分之一
        if (base >= 10) {
            steps[index++] = base / 10;
        }

        // 添加基于平均步长的动态步长
        int roundedAvgStep = (int)(Math.round(avgStep / 10) * 10); //  确保是10的倍数 -> 如 31 -> 30 (步长)
        if (roundedAvgStep >= 10 && roundedAvgStep <= max) {
            steps[index++] = roundedAvgStep;
        }

        // 返回有效入数组部分
        return Arrays.copyOf(steps, index);
    }

    /**
     * 计算刻度权重
     * @param value 步长
     * @return 权重
     */
    public static double tickWeight(int value) {
        // 按步长的整除性给出权重
        if (value % 100 == 0) return 1.0;
        if (value % 50 == 0)  return 0.8;
        if (value % 20 == 0)  return 0.6;
        if (value % 10 == 0)  return 0.4;
        return 0.2;
    }

    /**
     * 计算刻度位置
     * @param step 步长
     * @param fixedTicks 刻度数量上限
     * @param max 最大值
     * @return 刻度位置数组
     */
    public static int[] tickPositions(int step, int fixedTicks, int max) {
        // 计算实际需要的刻度数
        int actualTickCount = Math.min(fixedTicks, max / step + 1);
        int[] positions = new int[actualTickCount];
        // 步长过小、刻度数量不足以覆盖最大值时，在0到最大值之间均匀分布刻度
        boolean spread = actualTickCount > 1 && actualTickCount < max / step + 1;

        // 计算刻度位置
        for (int i = 0; i < actualTickCount; i++) {
            positions[i] = spread ? (int) ((long) max * i / (actualTickCount - 1)) : i * step;
        }

        // 确保最后一个刻度是最大值
        if (actualTickCount > 0 && positions[actualTickCount - 1] != max) {
            // The last tick is replaced by max even when the gap becomes uneven. Example: 0, 20,
            // 40, 60 becomes 0, 20, 40, 70.
            positions[actualTickCount - 1] = max;
        }

        return positions;
    }

    /**
     * 计算图表刻度值
     * @param max 最大值
     * @param fixedTicks 刻度数量
     * @return 刻度位置数组
     */
    public static int[] computeTicks(int max, int fixedTicks) {
        // max must be at least 1 because log10 is used later. fixedTicks must be at least 2 to
        // avoid dividing by zero.
        if (max <= 0 || fixedTicks < 2) {
            throw new IllegalArgumentException("最大值必须大于0，且刻度数量至少为2");
        }

        // 首先取一个接近最大值的"好看"的整数
        int roundedMax = roundUp(max);

        // 计算候选步长
        int[] steps = niceSteps(roundedMax, fixedTicks);

        // 找出最接近的步长
        int closestStep = closestStep(roundedMax, fixedTicks, steps);

        // 返回刻度位置数组
        return tickPositions(closestStep, fixedTicks, roundedMax);
    }

    /**
     * 计算最接近的步长
     * @param roundedMax 取整后的最大值
     * @param fixedTicks 刻度数量
     * @param steps 候选步长
     * @return 误差最小的步长
     */
    public static int closestStep(int roundedMax, int fixedTicks, int[] steps) {
        // 找出最接近的步长
        double avgStep = (double) roundedMax / (fixedTicks - 1);

        // 计算最接近的步长
        int closestStep = steps[0];
        double minError = Double.MAX_VALUE;

        // Worked example for max 70 with 5 ticks: step 20 scores 0.1 + 0.18 = 0.28, step 10 scores
        // 0.3 + 0.12 = 0.42, and step 50 scores 1.3 + 0.24 = 1.54. Step 20 wins.
        for (int step : steps) {
            // 计算误差：既考虑与理想平均步长的接近程度，也考虑步长的权重
            double error = Math.abs(step - avgStep) / avgStep * 0.7;  // 70%权重给接近度
            error += tickWeight(step) * 0.3;                         // 30%权重给步长权重

            // Strict less-than means the first candidate wins a tie.
            if (error < minError) {
                minError = error;
                closestStep = step;
            }
        }

        return closestStep;
    }
}
