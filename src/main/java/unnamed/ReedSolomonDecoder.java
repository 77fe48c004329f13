/*
 * Corrects errors in a Reed-Solomon codeword in place. correctErrors computes syndromes and stops
 * if all are zero. Otherwise runEuclid derives the error locator sigma and the evaluator omega,
 * findErrorLocations finds the locator's roots by trying nonzero field elements, and
 * evaluateErrorMagnitudes applies Forney's formula. Each magnitude is then added back at its
 * position. Any step that cannot produce a consistent result throws ChecksumException.
 */
package unnamed;

import com.sobot.chat.widget.zxing.ChecksumException;

/**
 * <p>RS纠错解码，使用扩展欧几里德算法。</p>
 */
public final class ReedSolomonDecoder {

    public final GaloisField field = GaloisField.DEFAULT;

    /**
     * <p>解码包含校验字节的“received”数据。如果不能进行修正，则抛出ChecksumException。</p>
     *
     * @param received         received数据和错误
     * @param twoS             要使用的错误校正码符号的个数
     * @param erasureLocations 已知擦除的位置，可为null
     * @return 纠正的错误个数；received 被就地修正
     * @throws ChecksumException if decoding failed
     */
    public int correctErrors(int[] received, int twoS, int[] erasureLocations) throws ChecksumException {
        GaloisPoly poly = new GaloisPoly(field, received);
        // 计算伴随式
        int[] S = new int[twoS];
        boolean error = false;
        // S[0] holds the value at field.exp(twoS) and S[twoS-1] the value at field.exp(1), so twoS
        // 4 fills S[0..3] from exponents 4, 3, 2, 1.
        for (int i = twoS; i > 0; i--) {
            int eval = poly.evaluateAt(field.exp(i));
            S[twoS - i] = eval;
            if (eval != 0) {
                error = true;
            }
        }
        // 在这里没有错误，即，S全部为零
        if (!error) {
            return 0;
        }
        // 已知擦除位置的多项式（未参与后续计算）
        GaloisPoly knownErrors = field.getOne();
        if (erasureLocations != null) {
            for (int erasureLocation : erasureLocations) {
                int position = received.length - 1 - erasureLocation;
                GaloisPoly term = new GaloisPoly(field, new int[]{field.addOrSubtract(0, field.exp(position)), 1});
                knownErrors = knownErrors.multiply(term);
            }
        }

        GaloisPoly syndrome = new GaloisPoly(field, S);
        // Starts the Euclidean steps from the monomial of degree twoS and the syndrome polynomial.
        GaloisPoly[] sigmaOmega = runEuclid(field.buildMonomial(twoS, 1), syndrome, twoS);
        GaloisPoly sigma = sigmaOmega[0];
        GaloisPoly omega = sigmaOmega[1];

        //查找错误位置
        int[] errorLocations = findErrorLocations(sigma);
        //计算错误值
        int[] errorMagnitudes = evaluateErrorMagnitudes(omega, sigma, errorLocations);

        //校验矫正
        for (int i = 0; i < errorLocations.length; i++) {
            // Locations count from the end of the array, so length 26 with log 3 gives index 22; a
            // log beyond the array makes the index negative.
            int position = received.length - 1 - field.log(errorLocations[i]);
            if (position < 0) {
                // Entries corrected in earlier iterations stay changed when this throws.
                throw ChecksumException.getChecksumInstance();
            }

            received[position] = field.addOrSubtract(received[position], errorMagnitudes[i]);
        }
        return errorLocations.length;
    }

    /**
     * 用扩展欧几里德算法（EEA）求错误定位多项式和错误评价多项式
     *
     * @param a            the value to oprate EEA
     * @param b            the value to oprate EEA
     * @param R            number of error correction codewords available
     * @return EEA计算后的多项式数组
     */
    private GaloisPoly[] runEuclid(GaloisPoly a, GaloisPoly b, int R) throws ChecksumException {
        // 确保a的次数高于b的次数
        if (a.getDegree() < b.getDegree()) {
            GaloisPoly temp = a;
            a = b;
            b = temp;
        }

        // The outer loop runs while the remainder degree is at least R/2, so with R 10 it stops
        // once the degree is 4 or less.
        GaloisPoly rLast = a;
        GaloisPoly r = b;
        GaloisPoly tLast = field.getZero();
        GaloisPoly t = field.getOne();

        // 继续，直到余数的次数小于R/2
        while (r.getDegree() >= R / 2) {
            GaloisPoly rLastLast = rLast;
            GaloisPoly tLastLast = tLast;
            rLast = r;
            tLast = t;
            // Divide rLastLast by rLast，标注余数为R，商为Q
            if (rLast.isZero()) {
                // 欧几里德算法失败
                throw ChecksumException.getChecksumInstance();
            }
            // Long division of rLastLast by rLast: each pass cancels r's leading term with a
            // scaled monomial shift of rLast and adds that monomial to q, until r's degree drops
            // below rLast's or r becomes zero.
            r = rLastLast;
            GaloisPoly q = field.getZero();
            int denominatorLeadingTerm = rLast.getCoefficient(rLast.getDegree());
            int dltInverse = field.inverse(denominatorLeadingTerm);
            while (r.getDegree() >= rLast.getDegree() && !r.isZero()) {
                int degreeDiff = r.getDegree() - rLast.getDegree();
                int scale = field.multiply(r.getCoefficient(r.getDegree()), dltInverse);
                q = q.add(field.buildMonomial(degreeDiff, scale));
                r = r.subtract(rLast.multiplyByMonomial(degreeDiff, scale));
            }

            // t tracks the coefficient paired with the syndrome: t = tLastLast - q * tLast,
            // written as the negation of the difference.
            t = q.multiply(tLast).subtract(tLastLast).negative();
        }

        int sigmaTildeAtZero = t.getCoefficient(0);
        // Scaling by the inverse of t(0) makes sigma's constant term 1 and scales omega to match;
        // a zero constant term cannot be normalised, so decoding fails.
        if (sigmaTildeAtZero == 0) {
            throw ChecksumException.getChecksumInstance();
        }

        int inverse = field.inverse(sigmaTildeAtZero);
        GaloisPoly sigma = t.multiplyByScalar(inverse);
        GaloisPoly omega = r.multiplyByScalar(inverse);
        return new GaloisPoly[]{sigma, omega};
    }

    /**
     * 寻找错误
     * 使用Chien搜索寻找Sigma函数的错误位置
     *
     * @param errorLocator errorLocator
     * @return 错误位置
     */
    private int[] findErrorLocations(GaloisPoly errorLocator) throws ChecksumException {
        // This is a direct application of Chien's search
        int numErrors = errorLocator.getDegree();
        int[] result = new int[numErrors];
        int e = 0;
        // Tries each element from 1 to size-1; a root i marks location inverse(i), and the search
        // stops once degree-many roots are found.
        for (int i = 1; i < field.getSize() && e < numErrors; i++) {
            if (errorLocator.evaluateAt(i) == 0) {
                result[e] = field.inverse(i);
                e++;
            }
        }
        // Fewer distinct nonzero roots than the locator's degree means the error positions cannot
        // all be placed.
        if (e != numErrors) {
            throw ChecksumException.getChecksumInstance();
        }
        return result;
    }

    /**
     * 错误处理
     * 通过Forney算法找到错误的大小值
     *
     * @param errorEvaluator 错误评价器
     * @param errorLocator 错误定位器
     * @param errorLocations 错误位置
     * @return 错误大小数组
     */
    private int[] evaluateErrorMagnitudes(GaloisPoly errorEvaluator, GaloisPoly errorLocator, int[] errorLocations) {
        int errorLocatorDegree = errorLocator.getDegree();
        int[] formalDerivativeCoefficients = new int[errorLocatorDegree];
        for (int i = 1; i <= errorLocatorDegree; i++) {
            // Formal derivative: coefficient i is field-multiplied by i and stored at index
            // degree-i, so degree 3 puts the i = 1 term at index 2.
            formalDerivativeCoefficients[errorLocatorDegree - i] = field.multiply(i, errorLocator.getCoefficient(i));
        }
        GaloisPoly formalDerivative = new GaloisPoly(field, formalDerivativeCoefficients);

        // 错误值 = -Omega(Xi^-1) / sigma'(Xi^-1)
        int s = errorLocations.length;
        int[] result = new int[s];
        for (int i = 0; i < s; i++) {
            int xiInverse = field.inverse(errorLocations[i]);
            // The numerator is the negated omega value at the inverse location and the denominator
            // is the inverse of the derivative there; their product is the magnitude added at that
            // position.
            int numerator = field.addOrSubtract(0, errorEvaluator.evaluateAt(xiInverse));
            int denominator = field.inverse(formalDerivative.evaluateAt(xiInverse));
            result[i] = field.multiply(numerator, denominator);
        }
        return result;
    }
}
